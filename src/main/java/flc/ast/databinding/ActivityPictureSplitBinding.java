/*
 * Gives the picture join screen's code direct references to its views: three CardView
 * arrangements, three icons to pick among them, back and save icons, and six picture slots. By the
 * class comment, each arrangement shows two pictures, which makes six slots for three
 * arrangements. A subclass finds each view in the inflated layout and passes it in, and the
 * constructor stores each one in a final field after setting up ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the picture join screen: three arrangements of two pictures and their buttons.
 */
public abstract class ActivityPictureSplitBinding extends ViewDataBinding {
    /**
     * Named event1Container here, where the other screens' bindings call this view container.
     */
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final CardView cvPictureSplitView1;
    @NonNull
    public final CardView cvPictureSplitView2;
    @NonNull
    public final CardView cvPictureSplitView3;
    @NonNull
    public final ImageView ivPictureSplitBack;
    @NonNull
    public final ImageView ivPictureSplitKind1;
    @NonNull
    public final ImageView ivPictureSplitKind2;
    @NonNull
    public final ImageView ivPictureSplitKind3;
    @NonNull
    public final ImageView ivPictureSplitSave;
    /**
     * Slots ivSplitImg1 to ivSplitImg6 are numbered only; which two belong to which CardView is
     * set by the layout, not this class.
     */
    @NonNull
    public final ImageView ivSplitImg1;
    @NonNull
    public final ImageView ivSplitImg2;
    @NonNull
    public final ImageView ivSplitImg3;
    @NonNull
    public final ImageView ivSplitImg4;
    @NonNull
    public final ImageView ivSplitImg5;
    @NonNull
    public final ImageView ivSplitImg6;

    /**
     * Fifteen views are taken by position. Twelve of them are ImageViews in one run, so an
     * off-by-one in a subclass compiles but shifts every picture slot after it.
     */
    public ActivityPictureSplitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , CardView cvPictureSplitView1
        , CardView cvPictureSplitView2
        , CardView cvPictureSplitView3
        , ImageView ivPictureSplitBack
        , ImageView ivPictureSplitKind1
        , ImageView ivPictureSplitKind2
        , ImageView ivPictureSplitKind3
        , ImageView ivPictureSplitSave
        , ImageView ivSplitImg1
        , ImageView ivSplitImg2
        , ImageView ivSplitImg3
        , ImageView ivSplitImg4
        , ImageView ivSplitImg5
        , ImageView ivSplitImg6
    ) {
        // Hands the binding component, root and observable-field count to ViewDataBinding before
        // storing the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.cvPictureSplitView1 = cvPictureSplitView1;
        this.cvPictureSplitView2 = cvPictureSplitView2;
        this.cvPictureSplitView3 = cvPictureSplitView3;
        this.ivPictureSplitBack = ivPictureSplitBack;
        this.ivPictureSplitKind1 = ivPictureSplitKind1;
        this.ivPictureSplitKind2 = ivPictureSplitKind2;
        this.ivPictureSplitKind3 = ivPictureSplitKind3;
        this.ivPictureSplitSave = ivPictureSplitSave;
        this.ivSplitImg1 = ivSplitImg1;
        this.ivSplitImg2 = ivSplitImg2;
        this.ivSplitImg3 = ivSplitImg3;
        this.ivSplitImg4 = ivSplitImg4;
        this.ivSplitImg5 = ivSplitImg5;
        this.ivSplitImg6 = ivSplitImg6;
    }
}
