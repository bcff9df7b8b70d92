/*
 * Click handler that steps the web view back one history entry; onPageStarted installs it only
 * when back history exists.
 */
package browser.assets.download;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final WebClient client;

    public BackClickListener(WebClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View view) {
        client.browser.webView.goBack();
    }
}
