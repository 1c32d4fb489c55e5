// Stand-in for com.stark.imgedit's CropImageView: an overlay that dims everything outside the crop frame
// and draws the frame; the frame is in this view's coordinates (the same as the image view under it).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Without touch handling the frame changes only through the setters; the library's view lets the
 * user drag and resize it.
 */
public class CropImageView extends View {

    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropRect(RectF rect) {
        mCropRect.set(rect);
        invalidate();
    }

    /** The largest frame of width / height = ratio centred in bitmapRect; a negative ratio (free) takes all of it. */
    public void setRatioCropRect(RectF bitmapRect, float ratio) {
        if (ratio < 0) {
            setCropRect(bitmapRect);
            return;
        }
        float w = bitmapRect.width();
        float h = bitmapRect.height();
        if (w / h > ratio) {
            w = h * ratio;
        } else {
            h = w / ratio;
        }
        float cx = bitmapRect.centerX();
        float cy = bitmapRect.centerY();
        setCropRect(new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2));
    }

    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF r = mCropRect;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, r.top, mPaint);
        canvas.drawRect(0, r.bottom, w, h, mPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(r, mPaint);
    }
}
