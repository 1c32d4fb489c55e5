package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the add-album layout; the layout declares no variables, so there is nothing
 * to bind beyond these references.
 */
public abstract class ActivityAddAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout albumView;

  @NonNull
  public final StkRecycleView albumList1;

  @NonNull
  public final StkRecycleView albumList2;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView startText;

  public ActivityAddAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView backImage, LinearLayout albumView,
      StkRecycleView albumList1, StkRecycleView albumList2, TextView noDataText, TextView numText,
      TextView startText) {
    // The local field count is passed through unchanged; the subclass passes 0, so nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field keeps the view given at construction and is final, so it cannot be swapped after
    // inflation.
    this.container = container;
    this.backImage = backImage;
    this.albumView = albumView;
    this.albumList1 = albumList1;
    this.albumList2 = albumList2;
    this.noDataText = noDataText;
    this.numText = numText;
    this.startText = startText;
  }
}
