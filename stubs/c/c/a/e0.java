/* Stand-in for the obfuscated image loader c.c.a (see u): one load of a request into a target. */
package c.c.a;

import android.graphics.drawable.Drawable;

public class e0 {

    public final d0 b;

    public final x c;

    public final Drawable f;

    public final String g;

    /** The policies, the tag and the error resource are taken as the app hands them; this loader has no use for them. */
    public e0(u loader, d0 target, x request, int memoryPolicy, int networkPolicy, Drawable errorDrawable,
              String key, Object tag, int errorResId) {
        b = target;
        c = request;
        f = errorDrawable;
        g = key;
    }
}
