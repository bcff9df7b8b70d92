/*
 * Runs the browser under Robolectric as an entry point that prints what its screen would show. It
 * launches a VIEW intent, plays the page's lifecycle callbacks in the order the WebView would send
 * them, and then prints the address, title, file list, bar colour and any snackbar or dialog.
 */
package browser.assets.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The start: does the host's part under Robolectric. It launches Navegador with a VIEW intent for -Durl, plays
 * the WebView for that page and the comma-separated file addresses in -Dfiles, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // The url and files system properties default to example.org and to no files.
        String url = System.getProperty("url", "https://example.org/");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Navegador browser = Robolectric.buildActivity(Navegador.class, intent).setup().get();
        Pages.start(browser, url);
        String files = System.getProperty("files", "");
        // An empty property yields no files; splitting "" would yield a single empty address
        // instead.
        Pages.load(browser, files.isEmpty() ? new String[0] : files.split(","));
        // The history update comes before onPageFinished, with a 200 ms idle so delayed UI updates
        // are done first.
        Pages.client(browser).doUpdateVisitedHistory(browser.webView, url, false);
        shadowOf(browser.getMainLooper()).idleFor(Duration.ofMillis(200));
        Pages.client(browser).onPageFinished(browser.webView, url);

        System.out.println("Address:  " + browser.urlField.getText());
        System.out.println("Title:    " + browser.titleLayout.getHint());
        System.out.println("Files:    " + browser.filesMoreCounter.getText());
        for (String file : browser.filteredUrls)
            System.out.println("  " + file);
        // Only the RGB part is printed; for example, 0xff336699 prints as #336699.
        System.out.printf("Bar:      #%06x%n", Pages.barColor(browser) & 0xffffff);
        if (browser.snackbarLayout.getVisibility() == View.VISIBLE)
            System.out.println("Snackbar: " + ((TextView) browser.findViewById(R.id.snackbarTitle)).getText()
                    + " - " + ((TextView) browser.findViewById(R.id.snackbarMessage)).getText());
        // A dialog is printed only while it is still showing, so one that was already dismissed is
        // left out.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing())
            System.out.println("Dialog:   " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
    }
}
