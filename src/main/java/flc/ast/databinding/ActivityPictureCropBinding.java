/*
 * Declares the crop screen's binding type, holding final references to its container, crop view,
 * zoomable image view, back and save buttons and list, all supplied through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Only subclasses can supply the view references, and they are passed in once and never
 * reassigned.
 */
public abstract class ActivityPictureCropBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final CropImageView cropImgView;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivPictureCropBack;

  @NonNull
  public final ImageView ivPictureCropSave;

  @NonNull
  public final StkRecycleView rvCropList;

  /**
   * The _localFieldCount value is forwarded to ViewDataBinding; the implementing class passes 0
   * because it observes no fields.
   */
  public ActivityPictureCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, CropImageView cropImgView, ImageViewTouch imageViewTouch,
      ImageView ivPictureCropBack, ImageView ivPictureCropSave, StkRecycleView rvCropList) {
    // The superclass must be constructed first, so the fields are only assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cropImgView = cropImgView;
    this.imageViewTouch = imageViewTouch;
    this.ivPictureCropBack = ivPictureCropBack;
    this.ivPictureCropSave = ivPictureCropSave;
    this.rvCropList = rvCropList;
  }
}
