/* Stand-in for the obfuscated image loader c.c.a (see u): the memory policy flags. */
package c.c.a;

public final class q {

    /** The flag that keeps a request from reading the memory cache. */
    public static final int NO_CACHE = 1;

    private q() {
    }

    /** Whether a request with these flags may read the memory cache. */
    public static boolean a(int memoryPolicy) {
        return (memoryPolicy & NO_CACHE) == 0;
    }
}
