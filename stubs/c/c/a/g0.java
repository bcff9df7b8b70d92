/* Stand-in for the obfuscated image loader c.c.a (see u): its helpers. */
package c.c.a;

import android.os.Looper;

public final class g0 {

    private g0() {
    }

    /** Throws unless called on the main thread. */
    public static void c() {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Method call should happen from the main thread.");
    }

    /** The memory cache key of the request. */
    public static String f(x request) {
        return request.a != null ? request.a.toString() : "resource:" + request.b;
    }
}
