/* Stand-in for the obfuscated image loader c.c.a (see u): what receives a loaded image. */
package c.c.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface d0 {

    /** The bitmap has loaded. */
    void b(Bitmap bitmap, u.d_2 from);

    /** The load failed. */
    void a(Exception e, Drawable errorDrawable);
}
