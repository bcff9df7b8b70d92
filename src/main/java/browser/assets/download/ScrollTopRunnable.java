/*
 * Jumps the file list back to its first row; onPageStarted posts it after clearing the lists.
 */
package browser.assets.download;

public class ScrollTopRunnable implements Runnable {

    public final WebClient client;

    public ScrollTopRunnable(WebClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.browser.filesList.setSelection(0);
    }
}
