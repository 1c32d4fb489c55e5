/*
 * Declares the picture preview screen's binding type, holding final references to its container,
 * back ImageView, two image views and the start and save TextViews, all received in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Subclasses provide every view reference, and the fields stay final after construction.
 */
public abstract class ActivityPicturePreBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivPicturePreBack;

  @NonNull
  public final ImageView ivPicturePreImg1;

  @NonNull
  public final ImageView ivPicturePreImg2;

  @NonNull
  public final TextView tvPicturePreSave;

  @NonNull
  public final TextView tvPicturePreStart;

  /**
   * The _localFieldCount value is passed to ViewDataBinding; the shown implementation passes 0.
   */
  public ActivityPicturePreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivPicturePreBack, ImageView ivPicturePreImg1,
      ImageView ivPicturePreImg2, TextView tvPicturePreSave, TextView tvPicturePreStart) {
    // The superclass constructor must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPicturePreBack = ivPicturePreBack;
    this.ivPicturePreImg1 = ivPicturePreImg1;
    this.ivPicturePreImg2 = ivPicturePreImg2;
    this.tvPicturePreSave = tvPicturePreSave;
    this.tvPicturePreStart = tvPicturePreStart;
  }
}
