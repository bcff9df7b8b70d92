/* Stand-in for the obfuscated image loader c.c.a (see u): a request, the address or resource to load. */
package c.c.a;

import android.net.Uri;

public class x {

    public final Uri a;

    public final int b;

    public x(Uri uri, int resourceId) {
        a = uri;
        b = resourceId;
    }

    /** What a request creator holds before it builds the request. */
    public static class b_2 {

        public final Uri a;

        public final int b;

        public b_2(Uri uri, int resourceId) {
            a = uri;
            b = resourceId;
        }
    }
}
