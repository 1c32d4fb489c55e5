/*
 * Gives the picture adjust screen's code direct references to its views: the round picture
 * preview, back and save icons, three tab panels, and for each of brightness, contrast and
 * saturation an icon, a seek bar and a text. A subclass finds each view in the inflated layout and
 * passes it in. ViewDataBinding is set up first, then every view is stored in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the picture adjust screen: picture, three tabs and three seek bars.
 */
public abstract class ActivityPictureAdjustBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivPictureAdjustBack;
    /**
     * Unlike the other icons, the preview is a RoundImageView, so a subclass must pass that type
     * here.
     */
    @NonNull
    public final RoundImageView ivPictureAdjustImg;
    @NonNull
    public final ImageView ivPictureAdjustBrightness;
    @NonNull
    public final ImageView ivPictureAdjustContrast;
    @NonNull
    public final ImageView ivPictureAdjustSaturation;
    @NonNull
    public final ImageView ivPictureAdjustSave;
    /**
     * The tab panels are numbered rather than named. Which adjustment each panel goes with is set
     * by the layout and the code that uses them, not by this class.
     */
    @NonNull
    public final LinearLayout llPictureAdjustKind1;
    @NonNull
    public final LinearLayout llPictureAdjustKind2;
    @NonNull
    public final LinearLayout llPictureAdjustKind3;
    /**
     * Each seek bar pairs by name with an icon and a text of the same adjustment; this class does
     * not tie them together in any way.
     */
    @NonNull
    public final SeekBar sbPictureAdjustBrightness;
    @NonNull
    public final SeekBar sbPictureAdjustContrast;
    @NonNull
    public final SeekBar sbPictureAdjustSaturation;
    @NonNull
    public final TextView tvPictureAdjustBrightness;
    @NonNull
    public final TextView tvPictureAdjustContrast;
    @NonNull
    public final TextView tvPictureAdjustSaturation;

    /**
     * Sixteen views are taken by position. The three seek bars, and likewise the three texts,
     * share one type each, so passing the contrast bar where brightness is expected still compiles
     * and makes each slider drive the wrong field.
     */
    public ActivityPictureAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivPictureAdjustBack
        , RoundImageView ivPictureAdjustImg
        , ImageView ivPictureAdjustBrightness
        , ImageView ivPictureAdjustContrast
        , ImageView ivPictureAdjustSaturation
        , ImageView ivPictureAdjustSave
        , LinearLayout llPictureAdjustKind1
        , LinearLayout llPictureAdjustKind2
        , LinearLayout llPictureAdjustKind3
        , SeekBar sbPictureAdjustBrightness
        , SeekBar sbPictureAdjustContrast
        , SeekBar sbPictureAdjustSaturation
        , TextView tvPictureAdjustBrightness
        , TextView tvPictureAdjustContrast
        , TextView tvPictureAdjustSaturation
    ) {
        // Starts ViewDataBinding with the binding component, root and observable-field count
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPictureAdjustBack = ivPictureAdjustBack;
        this.ivPictureAdjustImg = ivPictureAdjustImg;
        this.ivPictureAdjustBrightness = ivPictureAdjustBrightness;
        this.ivPictureAdjustContrast = ivPictureAdjustContrast;
        this.ivPictureAdjustSaturation = ivPictureAdjustSaturation;
        this.ivPictureAdjustSave = ivPictureAdjustSave;
        this.llPictureAdjustKind1 = llPictureAdjustKind1;
        this.llPictureAdjustKind2 = llPictureAdjustKind2;
        this.llPictureAdjustKind3 = llPictureAdjustKind3;
        this.sbPictureAdjustBrightness = sbPictureAdjustBrightness;
        this.sbPictureAdjustContrast = sbPictureAdjustContrast;
        this.sbPictureAdjustSaturation = sbPictureAdjustSaturation;
        this.tvPictureAdjustBrightness = tvPictureAdjustBrightness;
        this.tvPictureAdjustContrast = tvPictureAdjustContrast;
        this.tvPictureAdjustSaturation = tvPictureAdjustSaturation;
    }
}
