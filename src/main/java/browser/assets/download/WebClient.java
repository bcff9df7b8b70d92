/*
 * WebViewClient that drives the browser screen from page events, keeping all its state in the
 * shared Navegador. shouldInterceptRequest runs on a WebView worker thread: it checks each request
 * against the block list, posts RequestRecorder or AdRequestRecorder to the main looper, and
 * answers blocked requests with a local HTML page. onPageStarted resets per-page state, fetches
 * the favicon and starts AdBlockLoader. onLoadResource and onPageFinished toggle the loading
 * indicator, and doUpdateVisitedHistory and onPageFinished update the title and URL.
 */
package browser.assets.download;

import a.o.a.b_2;
import a.o.a.c_2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dialogs.AdBlockLoader;

import c.c.a.e0;
import c.c.a.g0;
import c.c.a.q;
import c.c.a.u;
import c.c.a.x;
import c.c.a.y;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebClient extends WebViewClient {

    /**
     * Activity whose views and per-page fields are read and written by every handler here and by
     * each helper Runnable.
     */
    public final Navegador browser;

    /**
     * Bound to the looper of the thread that builds this client; it is used only to debounce
     * restoreProgressRunnable.
     */
    private final Handler handler = new Handler();

    /**
     * A single shared instance lets removeCallbacks cancel the run scheduled by the previous
     * resource.
     */
    private final RestoreProgressRunnable restoreProgressRunnable = new RestoreProgressRunnable(this);

    public WebClient(Navegador naveg) {
        browser = naveg;
    }

    public final void showError(int errorCode, Uri uri) {
        // Only the first line of the error message is shown, and the failing URL is passed along
        // with it.
        String error = browser.errorMessage(errorCode).split("\n")[0];
        browser.showSnackbar(error, uri.toString(), R.drawable.ic_error_white_24dp);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // TitleUpdater runs 100 ms later on the calling thread's looper, so getTitle is read after
        // this callback returns.
        new Handler().postDelayed(new TitleUpdater(this, view, url), 100);
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This API 23+ variant fires for subresources too, so a failing image or script also
        // raises the snackbar.
        super.onReceivedError(view, request, error);
        showError(error.getErrorCode(), request.getUrl());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The older variant parses failingUrl back into a Uri so both variants share showError.
        showError(errorCode, Uri.parse(failingUrl));
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        browser.favicon.setVisibility(View.GONE);
        browser.loadingLayout.setVisibility(View.VISIBLE);
        // Each resource pushes the restore back to 3 s after itself; for example, resources at 0 s
        // and 2 s hide the indicator at 5 s.
        handler.removeCallbacks(restoreProgressRunnable);
        handler.postDelayed(restoreProgressRunnable, 3000);
        super.onLoadResource(view, url);
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The headers map's toString form, such as "{Accept=text/html, ...}", is searched as plain
        // text.
        String headers = request.getRequestHeaders().toString();
        String Mime = "";
        String extension = "";
        Pattern mimePatern = Pattern.compile("Accept=(([a-z]+)/([a-z]+))");
        Matcher matcher = mimePatern.matcher(headers);
        try {
            if (matcher.find()) {
                try {
                    Mime = matcher.group(1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // "text/html" gives "html", while an empty or unknown type gives null, which the check
            // below turns into "".
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(Mime);
        } catch (Exception e){
            e.printStackTrace();
        }
        if(extension == null){
            extension = "";
        }

        Log.d("\n\nWEBVIEW2", "processRequest: " + "Mime " + Mime + "\n Extension "+ extension +"\n Headers " + headers + "\n\n");

        String url = request.getUrl().toString();
        // An empty result means the URL is allowed; any other result is the matched entry, which
        // the block page displays.
        String adUrl = browser.findBlockedEntry(url, false);
        if (adUrl.isEmpty()) {
            // UI lists must be touched on the main thread, so recording is posted there; returning
            // super lets WebView fetch the resource normally.
            new Handler(Looper.getMainLooper()).post(new RequestRecorder(this, request, extension));

            return super.shouldInterceptRequest(view, request);
        } else {
            new Handler(Looper.getMainLooper()).post(new AdRequestRecorder(this, request, extension));
            // Posts to the same looper run in order, so this runs after AdRequestRecorder. It
            // raises the blocked count, prefixes the hint and tints the chrome dark red.
            new Handler(Looper.getMainLooper()).post(() -> {
                browser.blockedRequestCount++;
                browser.titleLayout.setHint("(✋" + browser.blockedRequestCount + ") " + browser.pageTitle);
                browser.tintChrome(Color.parseColor("#8b0000"));
            });
            // The page replaces the blocked resource. adUrl goes through htmlEncode, so characters
            // such as < and & show as text.
            String errorString = "\n<!DOCTYPE html>\n<html>\n<head>\n<meta charset='utf-8'>\n<title>"+ browser.getString(R.string.texto_9) +"</title>\n<meta name='viewport' content='width=device-width, initial-scale=1'>\n<style type='text/css'>\nbody {\nfont-size: 4vw;\nbackground:#8b0000;color:#ffffff;\n}\n.container {\ntext-align: center;\nposition: absolute;\ntop: 50%;\nleft: 20%;\n-moz-transform: translateX(-13%) translateY(-50%);\n-webkit-transform: translateX(-13%) translateY(-50%);\ntransform: translateX(-13%) translateY(-50%);\n}</style>\n\n</head>\n<body>\n<div class=\"container\">\n<h1>"+ browser.getString(R.string.texto_9) +"</h1>\n<p>"+ browser.getString(R.string.texto_10) +" <b>" + TextUtils.htmlEncode(adUrl) + "</b></p>\n<p style=\"overflow:auto;max-height:350px;\"></p>\n</div>\n\n\n\n</body>\n</html>";
            // getBytes uses the platform default charset, which is UTF-8 on Android and matches
            // the declared encoding.
            ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(errorString.getBytes());
            //Construct basic WebResourceResponse for text/html type
            WebResourceResponse response = new WebResourceResponse("text/html", "utf-8", arrayInputStream);
            return response;
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both http and https stay in this WebView; other schemes such as mailto: go to an
        // external app. Returning true cancels WebView's own navigation, since loadUrl has already
        // started it.
        if (request.getUrl().toString().startsWith("http"))
            view.loadUrl(request.getUrl().toString());
        else {
            try {
                // A failure to open an external app is logged and the current page stays.
                Navegador.openInExternalApp(browser, request.getUrl().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String link) {
        // The older-API variant applies the same http rule.
        if (link.startsWith("http"))
            view.loadUrl(link);
        else
            Navegador.openInExternalApp(browser, link);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Fades colorLayout to full opacity over 100 ms, and AnimationEndListener then sets it
        // VISIBLE.
        browser.colorLayout.animate().alpha(1.0f).setDuration(100).setListener(new AnimationEndListener(this));

        // Only the task-root activity swaps the home button between back and home; other instances
        // leave it untouched.
        if (browser.isTaskRoot()) {
            if (browser.webView.canGoBack()) {
                browser.homeButton.setImageResource(R.drawable.ic_baseline_arrow_back_white_24);
                browser.homeButton.setOnClickListener(new BackClickListener(this));
            } else {
                browser.homeButton.setImageResource(R.drawable.ic_home_white_24dp);
                browser.homeButton.setOnClickListener(new HomeClickListener(this));
            }
        }

        if (browser.webView.canGoForward())
            browser.forwardButton.setVisibility(View.VISIBLE);
        else
            browser.forwardButton.setVisibility(View.GONE);
        // Cleared here and set in onPageFinished; the scroll runnables use it to choose smooth or
        // instant scrolling.
        browser.pageLoaded = false;

        browser.refreshLayout.setRefreshing(false);
        browser.favicon.setImageResource(R.drawable.ic_refresh_white_24dp);
        // The reset and favicon fetch run only for URLs starting with http; other pages keep the
        // previous lists and counts.
        if (url.startsWith("http")) {
            browser.urlField.setText(url);
            String domainUrl = url;
            try {
                domainUrl = url.split("/")[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks Google's s2 favicon service for a 128 px icon of that host.
            y faviconRequest = u.d().e("https://www.google.com/s2/favicons?sz=128&domain_url=" + domainUrl);
            FaviconTarget faviconTarget = new FaviconTarget(this);
            long started = System.nanoTime();
            g0.c();

            // When faviconRequest.c_4 is set, this throws and the rest of onPageStarted is
            // skipped.
            if (faviconRequest.c_4) {
                throw new IllegalStateException("Fit cannot be used with a Target.");
            }

            x.b_2 data = faviconRequest.b;
            if (data.a == null && data.b == 0) {
                faviconRequest.a.a(faviconTarget);
            } else {
                x request = faviconRequest.a(started);

                String requestKey = g0.f(request);
                Bitmap memoryBitmap;
                // When q.a(0) holds and faviconRequest.a.f(requestKey) yields a bitmap, that
                // bitmap goes through the same 32×32 check and PaletteCallback tint as
                // FaviconTarget.b, here on the calling thread.
                if (q.a(0) && (memoryBitmap = faviconRequest.a.f(requestKey)) != null) {
                    faviconRequest.a.a(faviconTarget);

                    if (memoryBitmap.getWidth() >= 32 && memoryBitmap.getHeight() >= 32) {

                        browser.favicon.setImageBitmap(memoryBitmap);
                        b_2.b_3 builder = new b_2.b_3(memoryBitmap);
                        PaletteCallback callback = new PaletteCallback(faviconTarget);
                        c_2 asyncTask = new c_2(builder, callback);
                        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.b);
                    }
                } else {
                    e0 action = new e0(faviconRequest.a, faviconTarget, request, 0, 0, null, requestKey, faviconRequest.e, 0);

                    faviconRequest.a.c(action);
                }
            }
            // The lists are cleared together, so allUrls and fileExtensions stay index-aligned for
            // the new page; filterFiles then reapplies the current search text.
            browser.filesAdapter.clear();
            browser.filesAdapter.notifyDataSetChanged();
            browser.filteredUrls.clear();
            browser.fileExtensions.clear();
            browser.allUrls.clear();
            browser.filterFiles(browser.filesSearchText);
            browser.filesList.post(new ScrollTopRunnable(this));
            // The counter text and blocked count restart at zero, so the recorders and
            // TitleUpdater count only this page.
            browser.filesMoreCounter.setText("0");
            browser.blockedRequestCount = 0;
        }
        // Runs for every navigation, http or not; RestoreProgressRunnable or onPageFinished later
        // reverses it.
        browser.favicon.setVisibility(View.GONE);
        browser.loadingLayout.setVisibility(View.VISIBLE);
        try {
            // A new AdBlockLoader starts on each navigation with no arguments; if starting fails,
            // it is logged and the load goes on.
            new AdBlockLoader(browser).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // Marks the page done so later scrolls animate, and shows the favicon even while
        // RestoreProgressRunnable is still pending.
        browser.pageLoaded = true;
        browser.favicon.setVisibility(View.VISIBLE);
        browser.loadingLayout.setVisibility(View.GONE);
        if (url.startsWith("http")) {
            // Uses the same hint rule as TitleUpdater: a nonzero blocked count adds the "(✋n) "
            // prefix and the dark red tint.
            browser.pageTitle = view.getTitle();
            if (browser.blockedRequestCount > 0) {
                browser.titleLayout.setHint("(✋" + browser.blockedRequestCount + ") " + browser.pageTitle);
                browser.tintChrome(Color.parseColor("#8b0000"));
            } else
                browser.titleLayout.setHint(browser.pageTitle);
            browser.currentUrl = url;
            // Only the task-root browser saves its final URL under config_navegador_url_atual, and
            // apply writes it asynchronously.
            if (browser.isTaskRoot()) {
                SharedPreferences.Editor editor = browser.getSharedPreferences("browser.assets.download", Context.MODE_PRIVATE).edit();
                editor.putString("config_navegador_url_atual", browser.currentUrl);
                editor.apply();
            }
        }
        super.onPageFinished(view, url);
    }
}
