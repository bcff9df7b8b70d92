/*
 * Stand-in for the obfuscated palette library a.o.a, which no registry serves: a small working replacement
 * with only the members the app calls. The palette is the bitmap's most frequent opaque colour.
 */
package a.o.a;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    /** The most frequent opaque colour, or null where the bitmap has none. */
    private final Integer dominant;

    b_2(Integer dominant) {
        this.dominant = dominant;
    }

    /** The palette's colour, or defaultColor where it found none. */
    public int a(int defaultColor) {
        return dominant != null ? dominant : defaultColor;
    }

    /** Receives the palette on the main thread. */
    public interface d_2 {
        void a(b_2 palette);
    }

    /** Builds the palette of the bitmap in b. */
    public static class b_3 {

        public final Bitmap b;

        public b_3(Bitmap bitmap) {
            b = bitmap;
        }

        public b_2 a() {
            int width = b.getWidth();
            int height = b.getHeight();
            int[] pixels = new int[width * height];
            b.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<Integer, Integer> counts = new HashMap<>();
            Integer dominant = null;
            for (int pixel : pixels) {
                if (Color.alpha(pixel) != 255)
                    continue;
                int count = counts.merge(pixel, 1, Integer::sum);
                if (dominant == null || count > counts.get(dominant))
                    dominant = pixel;
            }
            return new b_2(dominant);
        }
    }
}
