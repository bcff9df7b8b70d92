/* Stand-in for the obfuscated image loader c.c.a (see u): the request creator. */
package c.c.a;

import android.net.Uri;

public class y {

    public final u a;

    public final x.b_2 b;

    /** Whether the image is to fit its view, which a target cannot do; never set here. */
    public boolean c_4;

    /** The tag handed on to the action. */
    public Object e;

    public y(u loader, String url) {
        a = loader;
        b = new x.b_2(url == null ? null : Uri.parse(url), 0);
    }

    /** Builds the request; started is when the load began. */
    public x a(long started) {
        return new x(b.a, b.b);
    }
}
