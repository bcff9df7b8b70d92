/*
 * Receives the favicon bitmap for the current page. Bitmaps of at least 32×32 are shown in the
 * favicon view and handed, together with a PaletteCallback, to a task run on the thread-pool
 * executor. Smaller bitmaps and load failures leave the view unchanged.
 */
package browser.assets.download;

import a.o.a.b_2;
import a.o.a.c_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import c.c.a.d0;
import c.c.a.u;

public class FaviconTarget implements d0 {

    public final WebClient client;

    public FaviconTarget(WebClient client) {
        this.client = client;
    }

    @Override
    public void b(Bitmap bitmap, u.d_2 from) {
        if (bitmap.getWidth() >= 32 && bitmap.getHeight() >= 32) {
            client.browser.favicon.setImageBitmap(bitmap);
            b_2.b_3 builder = new b_2.b_3(bitmap);
            PaletteCallback callback = new PaletteCallback(this);
            c_2 asyncTask = new c_2(builder, callback);
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.b);
        }
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
    }
}
