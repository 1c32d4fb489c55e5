/*
 * Declares the drawing screen's binding type. It holds final references to a container, back and
 * save ImageViews, a RoundImageView, a DrawingView, the RelativeLayout around them, a list for
 * colours and a SeekBar for size. All of these are received through one constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Subclasses supply every view reference, and the fields are final, so they stay fixed for the
 * binding's lifetime.
 */
public abstract class ActivityPictureDrawBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivPictureDrawBack;

  @NonNull
  public final RoundImageView ivPictureDrawImg;

  @NonNull
  public final ImageView ivPictureDrawSave;

  /**
   * DrawingView comes from the com.vilyever drawing library rather than from the platform widgets.
   */
  @NonNull
  public final DrawingView myDrawView;

  @NonNull
  public final RelativeLayout rlPictureDrawView;

  @NonNull
  public final StkRecycleView rvColorList;

  @NonNull
  public final SeekBar sbDrawSize;

  /**
   * The _localFieldCount value goes to ViewDataBinding; the shown implementation passes 0.
   */
  public ActivityPictureDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivPictureDrawBack, RoundImageView ivPictureDrawImg,
      ImageView ivPictureDrawSave, DrawingView myDrawView, RelativeLayout rlPictureDrawView,
      StkRecycleView rvColorList, SeekBar sbDrawSize) {
    // The superclass constructor must run before any field can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPictureDrawBack = ivPictureDrawBack;
    this.ivPictureDrawImg = ivPictureDrawImg;
    this.ivPictureDrawSave = ivPictureDrawSave;
    this.myDrawView = myDrawView;
    this.rlPictureDrawView = rlPictureDrawView;
    this.rvColorList = rvColorList;
    this.sbDrawSize = sbDrawSize;
  }
}
