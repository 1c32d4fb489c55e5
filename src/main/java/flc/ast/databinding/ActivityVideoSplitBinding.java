/*
 * Declares the eleven views of this screen as final fields, each set once by the constructor from
 * views that the generated subclass finds by id. The constructor passes the binding component,
 * root and local field count to ViewDataBinding before storing each view, so the fields stay fixed
 * for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the views of the video join screen: player and the two clips.
 */
public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoScreen;
    @NonNull
    public final ImageView ivVideoSplitBack;
    @NonNull
    public final ImageView ivVideoSplitFirst;
    @NonNull
    public final ImageView ivVideoSplitSave;
    @NonNull
    public final ImageView ivVideoSplitSecond;
    @NonNull
    public final ImageView ivVideoSplitSwitch;
    @NonNull
    public final SeekBar sbVideoSplit;
    @NonNull
    public final TextView tvVideoTime;
    /**
     * MyFullScreen adds only constructors to VideoView, so playback calls go straight to this
     * field.
     */
    @NonNull
    public final MyFullScreen videoView;

    /**
     * Parameters follow the alphabetical field order, not the slot order of the layout table, so a
     * subclass must pass views in this order rather than by slot number.
     */
    public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivVideoPlay
        , ImageView ivVideoScreen
        , ImageView ivVideoSplitBack
        , ImageView ivVideoSplitFirst
        , ImageView ivVideoSplitSave
        , ImageView ivVideoSplitSecond
        , ImageView ivVideoSplitSwitch
        , SeekBar sbVideoSplit
        , TextView tvVideoTime
        , MyFullScreen videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoScreen = ivVideoScreen;
        this.ivVideoSplitBack = ivVideoSplitBack;
        this.ivVideoSplitFirst = ivVideoSplitFirst;
        this.ivVideoSplitSave = ivVideoSplitSave;
        this.ivVideoSplitSecond = ivVideoSplitSecond;
        this.ivVideoSplitSwitch = ivVideoSplitSwitch;
        this.sbVideoSplit = sbVideoSplit;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
