/*
 * Gives the video cut screen's code direct references to its views: the player, the clip track,
 * the cut seek bar, the start, end and current time texts, and the back, save, play and screen
 * icons. A subclass finds each view in the inflated layout and passes it to the constructor, which
 * sets up ViewDataBinding and then stores each view in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.ClipVideoTrackView;
import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the views of the video cut screen: player and the clip track.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    @NonNull
    public final ClipVideoTrackView clipVideoTrackView;
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoCutBack;
    @NonNull
    public final ImageView ivVideoCutSave;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoScreen;
    @NonNull
    public final SeekBar sbVideoCut;
    @NonNull
    public final TextView tvCutEndTime;
    @NonNull
    public final TextView tvCutStartTime;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final MyFullScreen videoView;

    /**
     * Parameters run in alphabetical field order, not layout order, so the clip track comes first
     * and the end-time text comes before the start-time text. ActivityVideoCutBindingImpl follows
     * this, passing bindings[11] first and bindings[10] for tvCutEndTime. Since the three
     * TextViews share a type, mixing up the start and end texts would still compile.
     */
    public ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClipVideoTrackView clipVideoTrackView
        , StkEvent1Container container
        , ImageView ivVideoCutBack
        , ImageView ivVideoCutSave
        , ImageView ivVideoPlay
        , ImageView ivVideoScreen
        , SeekBar sbVideoCut
        , TextView tvCutEndTime
        , TextView tvCutStartTime
        , TextView tvVideoTime
        , MyFullScreen videoView
    ) {
        // The observable-field count goes to ViewDataBinding along with the root; the fields are
        // set only after this returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.clipVideoTrackView = clipVideoTrackView;
        this.container = container;
        this.ivVideoCutBack = ivVideoCutBack;
        this.ivVideoCutSave = ivVideoCutSave;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoScreen = ivVideoScreen;
        this.sbVideoCut = sbVideoCut;
        this.tvCutEndTime = tvCutEndTime;
        this.tvCutStartTime = tvCutStartTime;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
