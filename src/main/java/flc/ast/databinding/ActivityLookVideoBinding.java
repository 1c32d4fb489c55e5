/*
 * Gives the video viewer's code direct references to its views: the MyFullScreen player, the play
 * and screen icons, the progress seek bar, the time text, and the back, collect, delete and share
 * controls. A subclass finds each view in the inflated layout and passes it in. The constructor
 * sets up ViewDataBinding and then stores each view in a final field.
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
 * Views of the video viewer.
 */
public abstract class ActivityLookVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivLookVideoBack;
    @NonNull
    public final ImageView ivLookVideoColl;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoScreen;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final TextView tvLookVideoDelete;
    @NonNull
    public final TextView tvLookVideoShare;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final MyFullScreen videoView;

    /**
     * The seek bar and player have distinct types, so a misplaced one fails to compile. The four
     * ImageViews share a type and can be swapped without any error, and so can the three
     * TextViews.
     */
    public ActivityLookVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivLookVideoBack
        , ImageView ivLookVideoColl
        , ImageView ivVideoPlay
        , ImageView ivVideoScreen
        , SeekBar sbVideo
        , TextView tvLookVideoDelete
        , TextView tvLookVideoShare
        , TextView tvVideoTime
        , MyFullScreen videoView
    ) {
        // The observable-field count goes to ViewDataBinding along with the root; the view fields
        // are only assigned after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivLookVideoBack = ivLookVideoBack;
        this.ivLookVideoColl = ivLookVideoColl;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoScreen = ivVideoScreen;
        this.sbVideo = sbVideo;
        this.tvLookVideoDelete = tvLookVideoDelete;
        this.tvLookVideoShare = tvLookVideoShare;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
