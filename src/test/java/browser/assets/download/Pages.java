package browser.assets.download;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/** Plays the WebView's part, which Robolectric's WebView leaves out, and waits for the browser's background work. */
final class Pages {

    private Pages() {
    }

    static WebViewClient client(Navegador browser) {
        return shadowOf(browser.webView).getWebViewClient();
    }

    static int barColor(Navegador browser) {
        return ((ColorDrawable) browser.colorLayout.getBackground()).getColor();
    }

    /** A request for url, as the WebView hands it to shouldInterceptRequest. */
    static WebResourceRequest request(String url, String accept) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.singletonMap("Accept", accept); }
        };
    }

    /** Starts the page and waits for what its start runs in the background (the block list, the icon). */
    static void start(Navegador browser, String url) {
        client(browser).onPageStarted(browser.webView, url, null);
        settle();
    }

    /** The page requests each file, on a thread of its own as the WebView does; the answers, null where the WebView loads it itself. */
    static String[] load(Navegador browser, String... files) throws Exception {
        String[] answers = new String[files.length];
        ExecutorService webViewThread = Executors.newSingleThreadExecutor();
        for (int i = 0; i < files.length; i++) {
            WebResourceRequest request = request(files[i], "image/png");
            var response = webViewThread.submit(() -> client(browser).shouldInterceptRequest(browser.webView, request)).get();
            answers[i] = response == null ? null : response.getMimeType() + " " + new String(response.getData().readAllBytes());
        }
        webViewThread.shutdown();
        settle();
        return answers;
    }

    /** Runs the main looper and AsyncTask's pool until both have stayed idle for a while (10 s at most). */
    static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long deadline = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }
}
