/*
 * Declares the ten views of this screen as final fields, filled once by the constructor from views
 * that the generated subclass finds by id. ViewDataBinding receives the binding component, root
 * and local field count first; the views are then stored in alphabetical field order, which is
 * also the parameter order.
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
 * Holds the views of the video reverse screen.
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoScreen;
    @NonNull
    public final ImageView ivVideoUpendBack;
    @NonNull
    public final ImageView ivVideoUpendSave;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final TextView tvVideoTime;
    /**
     * tvVideoUpendKind1 and tvVideoUpendKind2 are plain TextViews; this class attaches no click
     * handling to either.
     */
    @NonNull
    public final TextView tvVideoUpendKind1;
    @NonNull
    public final TextView tvVideoUpendKind2;
    /**
     * MyFullScreen adds only constructors to VideoView, so every VideoView call works on this
     * field.
     */
    @NonNull
    public final MyFullScreen videoView;

    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivVideoPlay
        , ImageView ivVideoScreen
        , ImageView ivVideoUpendBack
        , ImageView ivVideoUpendSave
        , SeekBar sbVideo
        , TextView tvVideoTime
        , TextView tvVideoUpendKind1
        , TextView tvVideoUpendKind2
        , MyFullScreen videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoScreen = ivVideoScreen;
        this.ivVideoUpendBack = ivVideoUpendBack;
        this.ivVideoUpendSave = ivVideoUpendSave;
        this.sbVideo = sbVideo;
        this.tvVideoTime = tvVideoTime;
        this.tvVideoUpendKind1 = tvVideoUpendKind1;
        this.tvVideoUpendKind2 = tvVideoUpendKind2;
        this.videoView = videoView;
    }
}
