// Stand-in for bottomtrackviewlib's track view: a horizontal bar over the video's length with two handles;
// dragging a handle reports the chosen start and end ms to the ClipVideoListener.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cliptrack.ClipVideoListener;

public class ClipTrackView extends View {

    // The handles never come closer than this (or the whole video, if shorter).
    private static final long MIN_CLIP_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleW;
    private int borderColor = Color.WHITE;
    private TrackModel.ClipVideoMode clipVideoMode;
    private TrackModel.ClipMode mode;
    private ClipVideoListener listener;
    private long duration;
    private long startMs;
    private long endMs;
    private float scale = 1;
    private boolean dragLeft;

    public ClipTrackView(Context context) {
        super(context);
        handleW = 14 * getResources().getDisplayMetrics().density;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        clipVideoMode = mode;
    }

    void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    void setRange(long duration, long startMs, long endMs, float scale) {
        this.duration = duration;
        this.startMs = startMs;
        this.endMs = endMs;
        this.scale = scale;
        invalidate();
    }

    private float trackWidth() {
        return getWidth() - 2 * handleW;
    }

    private float xOf(long ms) {
        return handleW + (duration == 0 ? 0 : ms * trackWidth() / duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float left = xOf(startMs);
        float right = xOf(endMs);
        float line = handleW / 4;
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(handleW, 0, getWidth() - handleW, h, paint);
        paint.setColor(Color.GRAY);
        canvas.drawRect(left, 0, right, h, paint);
        paint.setColor(borderColor);
        canvas.drawRect(left - handleW, 0, left, h, paint);
        canvas.drawRect(right, 0, right + handleW, h, paint);
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, h - line, right, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || duration == 0) return false;
        float x = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The handle nearer to the touch is dragged.
            dragLeft = Math.abs(x - xOf(startMs)) <= Math.abs(x - xOf(endMs));
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        long ms = Math.max(0, Math.min(duration, (long) ((x - handleW) * duration / trackWidth())));
        long gap = Math.min(MIN_CLIP_MS, duration);
        if (dragLeft) {
            startMs = Math.min(ms, endMs - gap);
        } else {
            endMs = Math.max(ms, startMs + gap);
        }
        invalidate();
        if (mode == TrackModel.ClipMode.CLIP && listener != null) {
            long pixTime = (long) (duration / (trackWidth() * scale));
            if (dragLeft) {
                listener.clipLeftSliderChange(duration, startMs, endMs, endMs - startMs, pixTime);
            } else {
                listener.clipRightSliderChange(duration, startMs, endMs, endMs - startMs, pixTime);
            }
        }
        return true;
    }
}
