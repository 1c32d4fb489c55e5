/*
 * Declares the filter screen's binding type, holding final references to its container, back and
 * save ImageViews, the preview RoundImageView and the filter list, all set once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Only subclasses can create it, because they supply the view references.
 */
public abstract class ActivityPictureFilterBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivPictureFilterBack;

  @NonNull
  public final RoundImageView ivPictureFilterImg;

  @NonNull
  public final ImageView ivPictureFilterSave;

  @NonNull
  public final StkRecycleView rvFilterList;

  /**
   * The _localFieldCount value is forwarded to ViewDataBinding; the shown implementation passes 0.
   */
  public ActivityPictureFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivPictureFilterBack, RoundImageView ivPictureFilterImg,
      ImageView ivPictureFilterSave, StkRecycleView rvFilterList) {
    // The superclass must be built before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPictureFilterBack = ivPictureFilterBack;
    this.ivPictureFilterImg = ivPictureFilterImg;
    this.ivPictureFilterSave = ivPictureFilterSave;
    this.rvFilterList = rvFilterList;
  }
}
