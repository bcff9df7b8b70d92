/*
 * Scrolls the file list to its last entry after a blocked request is recorded. The scroll is
 * smooth once the page has loaded and an instant jump while it is still loading.
 */
package browser.assets.download;

public class AdScrollBottomRunnable implements Runnable {

    public final AdRequestRecorder adRecorder;

    public AdScrollBottomRunnable(AdRequestRecorder adRecorder) {
        this.adRecorder = adRecorder;
    }

    @Override
    public void run() {
        if (adRecorder.client.browser.pageLoaded)
            adRecorder.client.browser.filesList.smoothScrollToPosition(adRecorder.client.browser.filesAdapter.getCount() - 1);
        else
            adRecorder.client.browser.filesList.setSelection(adRecorder.client.browser.filesAdapter.getCount() - 1);
    }
}
