package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of the single-picture screen; the layout declares no variables.
 */
public abstract class ActivityLookPictureBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView collImage;

  @NonNull
  public final RoundImageView pictureImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView preText;

  @NonNull
  public final TextView shareText;

  public ActivityLookPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container container, ImageView backImage, ImageView collImage,
      RoundImageView pictureImage, TextView deleteText, TextView preText, TextView shareText) {
    // The local field count is passed through; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set only here, so they keep the inflated views for the binding's
    // lifetime.
    this.container = container;
    this.backImage = backImage;
    this.collImage = collImage;
    this.pictureImage = pictureImage;
    this.deleteText = deleteText;
    this.preText = preText;
    this.shareText = shareText;
  }
}
