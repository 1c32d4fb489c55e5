// Stand-in for com.stark.imgedit's ImageViewTouchBase: an ImageView that shows its bitmap fitted to the view
// (centred, whole image visible) and exposes the bitmap-to-view matrix.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        FIT_TO_SCREEN
    }

    // mBaseMatrix fits the bitmap into the view; mSuppMatrix holds the user's zoom on top of it.
    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The drawable keeps the bitmap's pixel size, so the matrices map bitmap pixels.
        BitmapDrawable d = new BitmapDrawable(getResources(), bm);
        d.setTargetDensity(bm.getDensity());
        setImageDrawable(d);
        fit();
    }

    /** FIT_TO_SCREEN is the only type: the zoom is reset and the bitmap fitted again. */
    public void setDisplayType(DisplayType type) {
        mSuppMatrix.reset();
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    private void fit() {
        if (getDrawable() == null || getWidth() == 0) return;
        mBaseMatrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
            new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(getImageViewMatrix());
    }

    /** Maps bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        return m;
    }

    /** The bitmap's rect as displayed, in view coordinates. */
    public RectF getBitmapRect() {
        // With no drawable this throws, where the library's getBitmapRect returns null.
        RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageViewMatrix().mapRect(r);
        return r;
    }
}
