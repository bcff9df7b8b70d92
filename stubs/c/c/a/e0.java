/* Stand-in for the obfuscated image loader c.c.a (see u): one load of a request into a target. */
package c.c.a;

import android.graphics.drawable.Drawable;

public class e0 {

    public final u a;

    public final d0 b;

    public final x c;

    public final int d;

    public final int e;

    public final Drawable f;

    public final String g;

    public final Object h;

    public final int i;

    public e0(u loader, d0 target, x request, int memoryPolicy, int networkPolicy, Drawable errorDrawable,
              String key, Object tag, int errorResId) {
        a = loader;
        b = target;
        c = request;
        d = memoryPolicy;
        e = networkPolicy;
        f = errorDrawable;
        g = key;
        h = tag;
        i = errorResId;
    }
}
