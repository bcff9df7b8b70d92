/*
 * Scrolls the file list to its last entry after an allowed request is recorded. The scroll is
 * animated once the page has loaded and an instant jump while it is loading.
 */
package browser.assets.download;

public class ScrollBottomRunnable implements Runnable {

    public final RequestRecorder recorder;

    public ScrollBottomRunnable(RequestRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.client.browser.pageLoaded)
            recorder.client.browser.filesList.smoothScrollToPosition(recorder.client.browser.filesAdapter.getCount() - 1);
        else
            recorder.client.browser.filesList.setSelection(recorder.client.browser.filesAdapter.getCount() - 1);
    }
}
