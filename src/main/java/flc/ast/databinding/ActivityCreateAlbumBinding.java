/*
 * Keeps final references to the five views of the create-album screen that code reaches: two Stk
 * event containers, the album-name EditText, a back ImageView and a right-hand TextView. A
 * subclass constructor sets them once, and they are never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final EditText etCreateAlbumName;

  @NonNull
  public final ImageView ivCreateAlbumBack;

  @NonNull
  public final TextView tvCreateAlbumRight;

  /**
   * Stores each view as given, with no null or type checks, and passes _localFieldCount on to
   * ViewDataBinding unchanged.
   */
  public ActivityCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container, EditText etCreateAlbumName,
      ImageView ivCreateAlbumBack, TextView tvCreateAlbumRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.etCreateAlbumName = etCreateAlbumName;
    this.ivCreateAlbumBack = ivCreateAlbumBack;
    this.tvCreateAlbumRight = tvCreateAlbumRight;
  }
}
