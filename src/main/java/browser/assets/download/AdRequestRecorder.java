/*
 * Main-thread task that records one blocked request in the browser's file list. The URL gets an
 * ".ads" suffix in allUrls, and its extension is added to fileExtensions. When the suffixed URL
 * contains the current search text, it also enters filteredUrls, the visible counter goes up and
 * AdScrollBottomRunnable may be posted. WebClient posts this task to the main looper because
 * shouldInterceptRequest runs off the UI thread.
 */
package browser.assets.download;

import android.view.View;
import android.webkit.WebResourceRequest;

import java.util.Locale;

public class AdRequestRecorder implements Runnable {

    public final WebClient client;

    public final WebResourceRequest request;

    public final String extension;

    public AdRequestRecorder(WebClient client, WebResourceRequest request, String extension) {
        this.client = client;
        this.request = request;
        this.extension = extension;
    }

    @Override
    public void run() {
        client.browser.allUrls.add(request.getUrl().toString() + ".ads");
        client.browser.fileExtensions.add(extension);
        // The URL is lowercased in the default locale before matching, and an empty search text
        // matches every URL.
        if ((request.getUrl().toString() + ".ads").toLowerCase(Locale.getDefault()).contains(client.browser.filesSearchText)) {
            client.browser.filteredUrls.add(request.getUrl().toString() + ".ads");
            client.browser.filesAdapter.notifyDataSetChanged();
            int counter = 0;
            try {
                // The count is read back from the TextView, so "12" becomes 13, while non-numeric
                // text leaves counter at 0.
                counter = Integer.parseInt(client.browser.filesMoreCounter.getText().toString()) + 1;
            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
            }

            client.browser.filesMoreCounter.setText(String.valueOf(counter));
            // The list scrolls to the newest entry when auto-scroll is checked, or always while
            // the file panel is GONE.
            if (client.browser.filesAutoScrollBox.isChecked() || client.browser.filesLayout.getVisibility() == View.GONE)
                client.browser.filesList.post(new AdScrollBottomRunnable(this));
        }
    }
}
