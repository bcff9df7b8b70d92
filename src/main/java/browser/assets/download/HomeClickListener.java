/*
 * Click handler that swaps the favicon for the loading indicator and loads the browser's home
 * page; onPageStarted installs it when there is no back history.
 */
package browser.assets.download;

import android.view.View;

public class HomeClickListener implements View.OnClickListener {

    public final WebClient client;

    public HomeClickListener(WebClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View view) {
        client.browser.favicon.setVisibility(View.GONE);
        client.browser.loadingLayout.setVisibility(View.VISIBLE);
        client.browser.webView.loadUrl(client.browser.homePage);
    }
}
