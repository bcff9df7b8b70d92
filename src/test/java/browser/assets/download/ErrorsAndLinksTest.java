/*
 * Checks how the browser reports load errors in its snackbar and how it handles links it cannot
 * open itself. Each test launches the activity and then drives the installed WebViewClient
 * directly. answerLink intercepts a link and then presses a button of the confirmation dialog it
 * raises.
 */
package browser.assets.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ErrorsAndLinksTest {

    /**
     * This reads a TextView's current text by view id.
     */
    static String text(Navegador browser, int id) {
        return ((TextView) browser.findViewById(id)).getText().toString();
    }

    static void answerLink(Navegador browser, String link, int button) {
        // The client must claim the link by returning true, otherwise the dialog read on the next
        // line would not belong to it.
        assertTrue(Pages.client(browser).shouldOverrideUrlLoading(browser.webView, Pages.request(link, "*/*")));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Running the main looper lets work posted by the button's listener finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoadErrorShowsItsFirstLineTheAddressAndTheErrorIcon() {
        Navegador browser = NavegadorTest.launch("https://nowhere.example/");
        // The snackbar title is the first line of the error text, and its message is the failing
        // address.
        Pages.client(browser).onReceivedError(browser.webView, WebViewClient.ERROR_HOST_LOOKUP, "", "https://nowhere.example/");
        assertEquals(View.VISIBLE, browser.snackbarLayout.getVisibility());
        assertEquals(browser.getString(R.string.texto_11).split("\n")[0], text(browser, R.id.snackbarTitle));
        assertEquals("https://nowhere.example/", text(browser, R.id.snackbarMessage));
        assertEquals(R.drawable.ic_error_white_24dp,
                shadowOf(((ImageView) browser.findViewById(R.id.snackbarIcon)).getDrawable()).getCreatedFromResId());

        // An unknown error code falls back to the generic texto_14 message.
        Pages.client(browser).onReceivedError(browser.webView, 12345, "", "https://other.example/");
        assertEquals(browser.getString(R.string.texto_14).split("\n")[0], text(browser, R.id.snackbarTitle));
        // After five seconds the four-second hide has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, browser.snackbarLayout.getVisibility());
    }

    @Test
    public void aLinkForAnotherAppOpensThereAfterAsking() {
        Navegador browser = NavegadorTest.launch("https://example.org/");
        // Accepting the dialog starts a VIEW intent for the link and leaves the current page
        // loaded and the activity open.
        answerLink(browser, "mailto:someone@example.org", DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://example.org/", shadowOf(browser.webView).getLastLoadedUrl());
        Intent started = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("mailto:someone@example.org"), started.getData());
        assertFalse(browser.isFinishing());

        // An ordinary https link is expected to be loaded into the WebView instead of raising a
        // dialog.
        assertTrue(Pages.client(browser).shouldOverrideUrlLoading(browser.webView, Pages.request("https://example.org/b", "*/*")));
        assertEquals("https://example.org/b", shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void aLinkNoAppOpensShowsTheSnackbar() {
        Navegador browser = NavegadorTest.launch("https://example.org/");
        // With activity checking on, no activity resolves the unknown scheme, so the browser has
        // to report the failure in the snackbar.
        shadowOf(browser.getApplication()).checkActivities(true);
        answerLink(browser, "unknown-scheme:thing", DialogInterface.BUTTON_POSITIVE);
        assertEquals(browser.getString(R.string.texto_25), text(browser, R.id.snackbarTitle));
        assertEquals(browser.getString(R.string.texto_26), text(browser, R.id.snackbarMessage));
    }

    @Test
    public void cancelClosesTheBrowserOnlyWhenAnotherAppOpenedIt() {
        Navegador browser = NavegadorTest.launch("https://example.org/");
        // Cancelling leaves the browser open while it is the task root. Once it is no longer the
        // root, meaning another app opened it, cancelling finishes it.
        answerLink(browser, "mailto:someone@example.org", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(browser.isFinishing());
        shadowOf(browser).setIsTaskRoot(false);
        answerLink(browser, "mailto:someone@example.org", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(browser.isFinishing());
    }
}
