/*
 * Gives the video crop screen's code direct references to its views: the MyFullScreen player, a
 * MyCutView crop frame, the crop ratio list, a progress seek bar, a time text, and back, save,
 * play and screen buttons. A subclass finds each view in the inflated layout and passes it to the
 * constructor. ViewDataBinding is set up first, then each view is stored in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.utils.MyCutView;
import flc.ast.utils.MyFullScreen;

/**
 * Views of the video crop screen: player, crop frame and ratio list.
 */
public abstract class ActivityVideoCropBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView screenButton;
    @NonNull
    public final MyCutView cutView;
    @NonNull
    public final StkRecycleView cropList;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final MyFullScreen videoView;

    /**
     * Views are taken by position. The four ImageView buttons share one type, so swapping
     * playButton and screenButton in a subclass compiles but sends each tap handler to the wrong
     * view.
     */
    public ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView backButton
        , ImageView saveButton
        , ImageView playButton
        , ImageView screenButton
        , MyCutView cutView
        , StkRecycleView cropList
        , SeekBar progressBar
        , TextView timeText
        , MyFullScreen videoView
    ) {
        // Passes the binding component, root and observable-field count to ViewDataBinding before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.playButton = playButton;
        this.screenButton = screenButton;
        this.cutView = cutView;
        this.cropList = cropList;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.videoView = videoView;
    }
}
