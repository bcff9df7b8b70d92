/*
 * Refreshes the title hint, current URL and address field after doUpdateVisitedHistory posts this
 * task with a 100 ms delay. When requests were blocked, the hint gets a blocked-count prefix and
 * the chrome takes the same dark red as the block page background.
 */
package browser.assets.download;

import android.graphics.Color;
import android.webkit.WebView;

public class TitleUpdater implements Runnable {

    public final WebClient client;

    public final WebView view;

    public final String url;

    public TitleUpdater(WebClient client, WebView view, String url) {
        this.client = client;
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        client.browser.pageTitle = view.getTitle();
        if (client.browser.blockedRequestCount > 0) {
            // For example, 3 blocked requests on a page titled "News" give the hint "(✋3) News".
            client.browser.titleLayout.setHint("(✋" + client.browser.blockedRequestCount + ") " + client.browser.pageTitle);
            client.browser.tintChrome(Color.parseColor("#8b0000"));
        } else
            client.browser.titleLayout.setHint(client.browser.pageTitle);
        client.browser.currentUrl = url;
        client.browser.urlField.setText(client.browser.currentUrl);
    }
}
