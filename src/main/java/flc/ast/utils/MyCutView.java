package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame laid over the video. videoLeft/Top/Right/Bottom are the insets of the video inside
 * this view; the frame stays inside that rect and is moved by dragging.
 */
public class MyCutView extends View {

    // width / height per crop entry: free, 1:1, 2:3, 4:3, 3:4
    private static final float[] RATIOS = {0, 1f, 2f / 3, 4f / 3, 3f / 4};

    /**
     * After changing the insets, call updateCutRect, since onSizeChanged only runs when the view
     * size changes.
     */
    public int videoLeft, videoTop, videoRight, videoBottom;
    private float ratio;
    private final RectF cut = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MyCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * index must be 0 to 4, matching RATIOS; anything else throws ArrayIndexOutOfBoundsException.
     */
    public void setBili(int index) {
        ratio = RATIOS[index];
        updateCutRect();
        invalidate();
    }

    // The largest frame of the current ratio, centred in the video rect (all of it when free).
    public void updateCutRect() {
        float w = getRectWidth(), h = getRectHeight();
        if (ratio > 0) {
            // Example: a 1000 x 500 rect with ratio 1 gives w/h = 2 > 1, so w becomes 500 and the
            // frame is centred 250 in from the left.
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        float l = videoLeft + (getRectWidth() - w) / 2, t = videoTop + (getRectHeight() - h) / 2;
        cut.set(l, t, l + w, t + h);
    }

    // l, t, r, b of the frame, relative to the video rect
    public float[] getCutArr() {
        return new float[]{cut.left - videoLeft, cut.top - videoTop, cut.right - videoLeft, cut.bottom - videoTop};
    }

    public int getRectWidth() {
        return getWidth() - videoLeft - videoRight;
    }

    public int getRectHeight() {
        return getHeight() - videoTop - videoBottom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCutRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // dim the video outside the frame, then outline it
        paint.setStyle(Paint.Style.FILL);
        // Alpha 0x99 is 153 of 255, about 60% black.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), cut.top, paint);
        canvas.drawRect(0, cut.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, cut.top, cut.left, cut.bottom, paint);
        canvas.drawRect(cut.right, cut.top, getWidth(), cut.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(cut, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - lastX, dy = event.getY() - lastY;
            // Clamps so the frame never leaves the video rect. With cut.left 10 past videoLeft, a
            // drag of -30 moves only -10.
            dx = Math.max(videoLeft - cut.left, Math.min(dx, videoLeft + getRectWidth() - cut.right));
            dy = Math.max(videoTop - cut.top, Math.min(dy, videoTop + getRectHeight() - cut.bottom));
            cut.offset(dx, dy);
            invalidate();
        }
        // Stored on every event, including ACTION_DOWN, so the first move is measured from the
        // touch point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
