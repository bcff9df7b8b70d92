/*
 * Checks the activity's own behaviour: which address it opens first, how the address field, bar
 * and navigation buttons follow the page, how the buttons and pull-to-refresh drive the WebView,
 * and how the files panel lists, filters and resets request addresses. launch builds and fully
 * starts the activity, and Pages plays the WebView's callbacks.
 */
package browser.assets.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavegadorTest {

    /**
     * A null address launches the activity with a MAIN intent; any other address launches it with
     * a VIEW intent carrying that address.
     */
    static Navegador launch(String viewUrl) {
        Intent intent = viewUrl == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl));
        return Robolectric.buildActivity(Navegador.class, intent).setup().get();
    }

    @Test
    public void startOpensTheViewAddressElseTheSavedPageElseHome() {
        // With nothing saved and no VIEW data, the home page loads.
        Navegador browser = launch(null);
        assertEquals(View.VISIBLE, browser.webView.getVisibility());
        assertEquals(browser.homePage, shadowOf(browser.webView).getLastLoadedUrl());

        browser.getSharedPreferences("browser.assets.download", Context.MODE_PRIVATE).edit()
                .putString("config_navegador_url_atual", "https://saved.example/").commit();
        // A saved address wins over home, and VIEW data wins over both.
        assertEquals("https://saved.example/", shadowOf(launch(null).webView).getLastLoadedUrl());
        assertEquals("https://view.example/", shadowOf(launch("https://view.example/").webView).getLastLoadedUrl());
    }

    @Test
    public void goLoadsTheTypedAddressAndThePageShowsInTheBar() {
        Navegador browser = launch(null);
        // The coloured bar stays invisible until a page starts.
        assertEquals(View.INVISIBLE, browser.colorLayout.getVisibility());
        ShadowWebView webView = shadowOf(browser.webView);
        browser.urlField.setText("https://example.org/b");
        // The GO action loads the typed text exactly as it stands.
        browser.urlField.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.org/b", webView.getLastLoadedUrl());

        // With two history entries the WebView can go back but not forward, so the home button
        // shows a back arrow and the forward button is hidden.
        webView.pushEntryToHistory("https://example.org/a");
        webView.pushEntryToHistory("https://example.org/b");
        browser.urlField.setText("");
        Pages.start(browser, "https://example.org/b");
        // Idling for 200 ms lets delayed UI updates land before the asserts.
        shadowOf(browser.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("https://example.org/b", browser.urlField.getText().toString());
        assertEquals(View.VISIBLE, browser.loadingLayout.getVisibility());
        assertEquals(View.GONE, browser.favicon.getVisibility());
        assertEquals(1f, browser.colorLayout.getAlpha(), 0f);
        assertEquals(View.VISIBLE, browser.colorLayout.getVisibility());
        assertEquals(View.GONE, browser.forwardButton.getVisibility());
        assertEquals(R.drawable.ic_baseline_arrow_back_white_24, shadowOf(browser.homeButton.getDrawable()).getCreatedFromResId());
        // While back is possible, the home button goes back instead of loading home.
        browser.homeButton.performClick();
        assertEquals(1, webView.getGoBackInvocations());
        // After going back, a forward entry exists, so the forward button appears.
        Pages.start(browser, "https://example.org/a");
        assertEquals(View.VISIBLE, browser.forwardButton.getVisibility());

        Pages.client(browser).doUpdateVisitedHistory(browser.webView, "https://example.org/a", false);
        shadowOf(browser.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Updating the visited history puts the WebView's title into the title hint.
        assertEquals(browser.webView.getTitle(), browser.titleLayout.getHint().toString());
        Pages.client(browser).onPageFinished(browser.webView, "https://example.org/a");
        // A finished page hides the loading view, and the next launch reopens that page, so the
        // address must have been saved.
        assertEquals(View.GONE, browser.loadingLayout.getVisibility());
        assertEquals("https://example.org/a", shadowOf(launch(null).webView).getLastLoadedUrl());
    }

    @Test
    public void buttonsGoHomeForwardAndReload() {
        Navegador browser = launch("https://example.org/");
        ShadowWebView webView = shadowOf(browser.webView);
        // With no history, the home button loads homePage.
        browser.homeButton.performClick();
        assertEquals(browser.homePage, webView.getLastLoadedUrl());
        webView.pushEntryToHistory("https://example.org/");
        webView.pushEntryToHistory("https://example.org/next");
        browser.webView.goBack();
        browser.forwardButton.performClick();
        assertEquals(1, webView.getGoForwardInvocations());

        long now = SystemClock.uptimeMillis();
        // A 390 px downward drag is more than 64 dp at this density, and the WebView cannot scroll
        // up, so the layout starts a refresh.
        browser.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        browser.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertEquals(1, webView.getReloadInvocations());
        assertTrue(browser.refreshLayout.isRefreshing());
        // A tap on the favicon reloads as well.
        browser.favicon.performClick();
        assertEquals(2, webView.getReloadInvocations());

        Pages.start(browser, "https://example.org/");
        // Starting a page ends the refresh spinner.
        assertFalse(browser.refreshLayout.isRefreshing());
    }

    @Test
    public void filesPanelListsCountsAndFiltersEveryRequest() throws Exception {
        Navegador browser = launch("https://example.org/");
        Pages.start(browser, "https://example.org/");
        // Each requested file is added to the list and to the counter.
        Pages.load(browser, "https://example.org/Logo.PNG", "https://example.org/app.js");
        assertEquals(List.of("https://example.org/Logo.PNG", "https://example.org/app.js"), browser.filteredUrls);
        assertEquals(List.of("png", "png"), browser.fileExtensions);
        assertEquals(2, browser.filesList.getAdapter().getCount());
        assertEquals("2", browser.filesMoreCounter.getText().toString());

        EditText search = browser.findViewById(R.id.filesSearchField);
        // The search ignores case, so only Logo.PNG matches.
        search.setText("LOGO.png");
        assertEquals(List.of("https://example.org/Logo.PNG"), browser.filteredUrls);
        assertEquals("1", browser.filesMoreCounter.getText().toString());
        // Files requested while a query is active are filtered as they arrive: only logo.png?v=2
        // joins, and the counter shows 2 of the 4 collected files.
        Pages.load(browser, "https://example.org/style.css", "https://example.org/logo.png?v=2");
        assertEquals(List.of("https://example.org/Logo.PNG", "https://example.org/logo.png?v=2"), browser.filteredUrls);
        assertEquals("2", browser.filesMoreCounter.getText().toString());
        // Clearing the query shows all four again.
        search.setText("");
        assertEquals(4, browser.filteredUrls.size());
        assertEquals("4", browser.filesMoreCounter.getText().toString());

        // The counter also toggles the files panel open and shut.
        browser.filesMoreCounter.performClick();
        assertEquals(View.VISIBLE, browser.filesLayout.getVisibility());
        browser.filesMoreCounter.performClick();
        assertEquals(View.GONE, browser.filesLayout.getVisibility());

        // A new page start clears the collected files and the counter.
        Pages.start(browser, "https://example.org/next");
        assertTrue(browser.allUrls.isEmpty());
        assertEquals(0, browser.filesList.getAdapter().getCount());
        assertEquals("0", browser.filesMoreCounter.getText().toString());
    }
}
