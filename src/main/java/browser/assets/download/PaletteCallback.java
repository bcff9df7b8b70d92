package browser.assets.download;

import a.o.a.b_2;

public class PaletteCallback implements b_2.d_2 {

    public final FaviconTarget target;

    public PaletteCallback(FaviconTarget target) {
        this.target = target;
    }
}
