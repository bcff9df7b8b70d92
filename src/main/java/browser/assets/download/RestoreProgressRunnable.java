/*
 * Hides the loading indicator and shows the favicon again; WebClient reposts it on every loaded
 * resource, so it runs three seconds after the latest one.
 */
package browser.assets.download;

import android.view.View;

public class RestoreProgressRunnable implements Runnable {

    public final WebClient client;

    public RestoreProgressRunnable(WebClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.browser.favicon.setVisibility(View.VISIBLE);
        client.browser.loadingLayout.setVisibility(View.GONE);
    }
}
