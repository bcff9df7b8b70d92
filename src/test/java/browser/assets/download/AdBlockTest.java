/*
 * Checks ad blocking end to end: blocked subresource requests are answered with a local page and
 * counted, and host matching stops at real domain boundaries.
 */
package browser.assets.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBlockTest {

    @Test
    public void aRequestToAListedHostGetsTheRedPageAndIsCounted() throws Exception {
        Navegador browser = NavegadorTest.launch("https://example.org/");
        Pages.start(browser, "https://example.org/");
        // The first file's host is a subdomain of a listed entry, and the second file is not
        // listed.
        String[] answers = Pages.load(browser, "https://stats.g.doubleclick.net/ad.js", "https://example.org/logo.png");

        // The blocked request is answered with an HTML page whose heading and text name the
        // matched entry, doubleclick.net.
        assertTrue(answers[0], answers[0].startsWith("text/html "));
        assertTrue(answers[0], answers[0].contains("<h1>" + browser.getString(R.string.texto_9) + "</h1>"));
        assertTrue(answers[0], answers[0].contains(browser.getString(R.string.texto_10) + " <b>doubleclick.net</b>"));
        // A null answer means the WebView loads the file itself.
        assertNull(answers[1]);
        assertEquals(List.of("https://stats.g.doubleclick.net/ad.js.ads", "https://example.org/logo.png"), browser.filteredUrls);
        // The title hint is expected to start with the blocked count, and the bar is expected to
        // turn dark red.
        assertTrue(browser.titleLayout.getHint().toString().startsWith("(✋1) "));
        assertEquals(0xff8b0000, Pages.barColor(browser));
    }

    @Test
    public void onlyAListedHostAndItsSubdomainsAreBlocked() {
        Navegador browser = NavegadorTest.launch("https://example.org/");
        Pages.start(browser, "https://example.org/");
        assertEquals("doubleclick.net", browser.findBlockedEntry("https://doubleclick.net/", false));
        // A shared suffix without a dot boundary, a listed name used only as a prefix, and a URL
        // with no host must all go unmatched.
        assertEquals("", browser.findBlockedEntry("https://notdoubleclick.net/ad.js", false));
        assertEquals("", browser.findBlockedEntry("https://doubleclick.net.example.org/", false));
        assertEquals("", browser.findBlockedEntry("data:text/html,doubleclick.net", false));
    }
}
