/*
 * Stand-in for the obfuscated image loader c.c.a, which no registry serves: a small working replacement
 * with only the members the app calls. It fetches an address with java.net off the main thread, decodes it
 * with BitmapFactory, keeps it in a memory cache and hands it to the target on the main thread.
 */
package c.c.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class u {

    /** Where a delivered bitmap came from. */
    public enum d_2 { NETWORK }

    private static u shared;

    public final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    /** The action pending for each target; read and written on the main thread only. */
    private final Map<d0, e0> pending = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The shared loader. */
    public static synchronized u d() {
        if (shared == null)
            shared = new u();
        return shared;
    }

    /** A request creator for the address. */
    public y e(String url) {
        return new y(this, url);
    }

    /** The memory cache's bitmap under key, or null. */
    public Bitmap f(String key) {
        return memoryCache.get(key);
    }

    /** Cancels what is pending for the target. */
    public void a(d0 target) {
        pending.remove(target);
    }

    /** Loads the action's request off the main thread and delivers it to its target on the main thread. */
    public void c(e0 action) {
        pending.put(action.b, action);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                URLConnection connection = new URL(action.c.a.toString()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null)
                    throw new IOException("Not an image: " + action.c.a);
            } catch (Exception e) {
                error = e;
            }
            Bitmap loaded = bitmap;
            Exception failure = error;
            mainHandler.post(() -> deliver(action, loaded, failure));
        });
    }

    private void deliver(e0 action, Bitmap bitmap, Exception error) {
        if (!pending.remove(action.b, action))
            return;
        if (bitmap != null) {
            memoryCache.put(action.g, bitmap);
            action.b.b(bitmap, d_2.NETWORK);
        } else
            action.b.a(error, action.f);
    }
}
