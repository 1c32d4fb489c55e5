// Stand-in for bottomtrackviewlib's clip track: a layout holding the ClipTrackView that does the work.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cliptrack.ClipVideoListener;

public class ClipVideoTrackView extends FrameLayout {

    private final ClipTrackView track;

    public ClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track = new ClipTrackView(context);
        addView(track, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ClipTrackView getClipVideoTrackView() {
        return track;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        track.setClipVideoMode(mode);
    }

    public void setMode(TrackModel.ClipMode mode) {
        track.setMode(mode);
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        track.setClipVideoListener(listener);
    }

    /** Sets the video length and the chosen range (ms); scale widens the track (1 = the whole video fits). */
    public void a(String path, long duration, boolean showFrames, long startMs, long endMs, float scale) {
        track.setRange(duration, startMs, endMs, scale);
    }
}
