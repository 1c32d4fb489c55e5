// Stand-in for com.stark.imgedit's TextStickerView: draws its text centred in its colour, with a dashed
// help box around it while the box is shown.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * onDraw splits the text at newlines, centres the lines as one block, and pads the help box a
 * third of the text size around the widest line; empty text draws nothing, not even the box.
 */
public class TextStickerView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private boolean mShowHelpBox = true;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(density);
        mBoxPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText.isEmpty()) return;
        String[] lines = mText.split("\n");
        float lineH = mTextPaint.getFontSpacing();
        float cx = getWidth() / 2F;
        float top = (getHeight() - lineH * lines.length) / 2;
        float maxW = 0;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], cx, top + i * lineH - mTextPaint.ascent(), mTextPaint);
            maxW = Math.max(maxW, mTextPaint.measureText(lines[i]));
        }
        if (mShowHelpBox) {
            float pad = mTextPaint.getTextSize() / 3;
            canvas.drawRect(cx - maxW / 2 - pad, top - pad, cx + maxW / 2 + pad,
                top + lineH * lines.length + pad, mBoxPaint);
        }
    }
}
