/*
 * Receives a ResultCallback result for a PicturePreActivity and posts a PicturePreBitmapUpdate
 * that applies it one second later.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import androidx.annotation.Nullable;

import callback.ResultCallback;

public class PicturePreResultHandler implements ResultCallback {
    public final PicturePreActivity activity;

    public PicturePreResultHandler(PicturePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg, @Nullable Object data) {
        // data must be a Bitmap or null, or this cast throws ClassCastException. The Handler
        // created next binds to the calling thread's Looper, so onResult must run on a thread that
        // has one.
        Bitmap bitmap = (Bitmap) data;
        // Show the result after a short delay
        new Handler().postDelayed(new PicturePreBitmapUpdate(this, success, bitmap), 1000);
    }
}
