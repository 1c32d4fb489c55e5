/*
 * Holds final references to the seven views of the look-picture screen: a StkEvent1Container,
 * ImageViews for back and Coll, a RoundImageView for the picture, and three TextViews for delete,
 * Pre and share. A subclass constructor supplies them once, and the fields are never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityLookPictureBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivLookPictureBack;

  @NonNull
  public final ImageView ivLookPictureColl;

  @NonNull
  public final RoundImageView ivLookPictureImg;

  @NonNull
  public final TextView tvLookPictureDelete;

  @NonNull
  public final TextView tvLookPicturePre;

  @NonNull
  public final TextView tvLookPictureShare;

  /**
   * Passes _bindingComponent, _root and _localFieldCount to ViewDataBinding first, then copies
   * each view reference as given.
   */
  public ActivityLookPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container container, ImageView ivLookPictureBack, ImageView ivLookPictureColl,
      RoundImageView ivLookPictureImg, TextView tvLookPictureDelete, TextView tvLookPicturePre, TextView tvLookPictureShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLookPictureBack = ivLookPictureBack;
    this.ivLookPictureColl = ivLookPictureColl;
    this.ivLookPictureImg = ivLookPictureImg;
    this.tvLookPictureDelete = tvLookPictureDelete;
    this.tvLookPicturePre = tvLookPicturePre;
    this.tvLookPictureShare = tvLookPictureShare;
  }
}
