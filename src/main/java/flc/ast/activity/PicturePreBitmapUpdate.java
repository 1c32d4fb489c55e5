/*
 * Applies a delayed bitmap result from PicturePreResultHandler to its PicturePreActivity, reaching
 * the activity through the handler's activity field.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

public class PicturePreBitmapUpdate implements Runnable {
    public final PicturePreResultHandler owner;
    public final boolean success;
    public final Bitmap bitmap;

    public PicturePreBitmapUpdate(PicturePreResultHandler picturePreResultHandler, boolean success, Bitmap bitmap) {
        this.owner = picturePreResultHandler;
        this.success = success;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The loading dialog is dismissed in every case, including failure.
        owner.activity.myLoadDialog.dismiss();
        // The bitmap is stored in myBitmap and shown in ivPicturePreImg1 only when both success is
        // true and bitmap is non-null. Otherwise the previous bitmap and image stay.
        if (success) {
            if (bitmap != null) {
                owner.activity.myBitmap = bitmap;
                owner.activity.mDataBinding.ivPicturePreImg1.setImageBitmap(bitmap);
            }
        }
    }
}
