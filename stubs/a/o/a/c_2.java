/* Stand-in for the obfuscated palette library a.o.a (see b_2): builds the palette off the main thread. */
package a.o.a;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class c_2 extends AsyncTask<Bitmap, Void, b_2> {

    private final b_2.b_3 builder;

    private final b_2.d_2 listener;

    public c_2(b_2.b_3 builder, b_2.d_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    protected b_2 doInBackground(Bitmap... bitmaps) {
        return builder.a();
    }

    @Override
    protected void onPostExecute(b_2 palette) {
        listener.a(palette);
    }
}
