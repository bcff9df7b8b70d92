/*
 * Callback handed to the favicon background task; it tints the browser chrome with the value
 * palette.a gives for Color.DKGRAY.
 */
package browser.assets.download;

import a.o.a.b_2;

import android.graphics.Color;

public class PaletteCallback implements b_2.d_2 {

    public final FaviconTarget target;

    public PaletteCallback(FaviconTarget target) {
        this.target = target;
    }

    @Override
    public void a(b_2 palette) {
        target.client.browser.tintChrome(palette.a(Color.DKGRAY));
    }
}
