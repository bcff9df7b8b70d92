/*
 * Checks the favicon step at page start. A cached icon of at least 32 px replaces the refresh icon
 * and tints the bar, while a smaller icon or a failed fetch leaves the refresh icon and the grey
 * bar.
 */
package browser.assets.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import c.c.a.g0;
import c.c.a.u;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaviconTest {

    /**
     * Places a solid square of the given size and colour in memory under the favicon address for
     * domain, so the page start finds it without fetching.
     */
    static void cacheIcon(String domain, int size, int color) {
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        u.d().memoryCache.put(g0.f(u.d().e("https://www.google.com/s2/favicons?sz=128&domain_url=" + domain).a(0)), icon);
    }

    @Test
    public void aCachedIconOf32PxOrMoreShowsAndTintsTheBar() {
        // A 48 px icon is big enough to be shown, and a 16 px icon is not.
        cacheIcon("big.example", 48, 0xff336699);
        cacheIcon("small.example", 16, 0xff993366);
        Navegador browser = NavegadorTest.launch("https://big.example/");
        Pages.start(browser, "https://small.example/");
        // The small icon is ignored, so the refresh icon and the default 0xff444444 bar remain.
        assertEquals(R.drawable.ic_refresh_white_24dp, shadowOf(browser.favicon.getDrawable()).getCreatedFromResId());
        assertEquals(0xff444444, Pages.barColor(browser));

        Pages.start(browser, "https://big.example/page");
        assertSame(u.d().f("https://www.google.com/s2/favicons?sz=128&domain_url=big.example"),
                ((BitmapDrawable) browser.favicon.getDrawable()).getBitmap());
        // The bar takes the icon's single opaque colour.
        assertEquals(0xff336699, Pages.barColor(browser));
    }

    @Test
    public void aFailedIconFetchLeavesTheRefreshIcon() {
        Navegador browser = NavegadorTest.launch("https://nowhere.example/");
        Pages.start(browser, "https://nowhere.example/");
        assertEquals(R.drawable.ic_refresh_white_24dp, shadowOf(browser.favicon.getDrawable()).getCreatedFromResId());
        assertEquals(0xff444444, Pages.barColor(browser));
    }
}
