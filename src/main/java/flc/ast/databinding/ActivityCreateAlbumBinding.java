package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Holds the views of the create-album layout; the layout declares no variables.
 */
public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkEvent5Container eventContainer;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView rightText;

  public ActivityCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, StkEvent5Container eventContainer, EditText nameEdit,
      ImageView backImage, TextView rightText) {
    // The local field count is passed through; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.eventContainer = eventContainer;
    this.nameEdit = nameEdit;
    this.backImage = backImage;
    this.rightText = rightText;
  }
}
