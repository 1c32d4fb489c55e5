// Stand-in for the pickerview (com.contrarywind) WheelView: shows the adapter's items with the current one
// centred between two divider lines; a vertical drag moves the current item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wheelapi.WheelViewAdapter;

/**
 * Items are drawn from currentItem minus two to plus two around the centre, wrapping modulo the
 * count when cyclic, and setCurrentItem clamps or wraps every change, so with 10 items and cyclic
 * on, item -1 becomes 9.
 */
public class WheelView extends View {

    public enum DividerType {
        WRAP
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelViewAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private DividerType dividerType;
    private float lineSpacingMultiplier = 1.6F;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelViewAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelViewAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (cyclic) {
            currentItem = (item % count + count) % count;
        } else {
            currentItem = Math.max(0, Math.min(count - 1, item));
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2F;
        float cx = getWidth() / 2F;
        float itemH = itemHeight();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        float centreWidth = 0;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) {
                index = (index % count + count) % count;
            }
            if (index < 0 || index >= count) continue;
            String text = String.valueOf(adapter.getItem(index));
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            canvas.drawText(text, cx, cy + i * itemH - textOffset, paint);
            if (i == 0) centreWidth = paint.measureText(text);
        }
        // WRAP draws the dividers only as wide as the centred text, otherwise across the view.
        float half = dividerType == DividerType.WRAP ? centreWidth / 2 + paint.getTextSize() : cx;
        paint.setColor(dividerColor);
        canvas.drawLine(cx - half, cy - itemH / 2, cx + half, cy - itemH / 2, paint);
        canvas.drawLine(cx - half, cy + itemH / 2, cx + half, cy + itemH / 2, paint);
    }

    /**
     * A drag here jumps whole items as the finger passes each item height, with no fling, snapping
     * animation or selection callback, unlike the library's wheel, which scrolls with inertia and
     * reports the selected item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up by one item height moves to the next item.
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight()));
                break;
        }
        return true;
    }
}
