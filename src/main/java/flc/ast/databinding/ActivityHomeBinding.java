/*
 * An abstract binding for the home layout: nine views are stored once in final fields.
 * ActivityHomeBindingImpl fills them from its mapped view array, and HomeActivity reads them
 * through mDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the home layout; the layout declares no variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * HomeActivity reads this when the search label is tapped, and its text becomes the tool search
   * query.
   */
  @NonNull
  public final EditText etHomeSearch;

  /**
   * HomeActivity adds the album fragment to this container id.
   */
  @NonNull
  public final FrameLayout flHomeFragment;

  @NonNull
  public final LinearLayout llHomeTab;

  @NonNull
  public final TextView tvHomeColl;

  @NonNull
  public final TextView tvHomeEncrypt;

  @NonNull
  public final TextView tvHomePicture;

  @NonNull
  public final TextView tvHomeRecycle;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvHomeVideo;

  /**
   * The parameter order matters, because the Impl passes its bindings[] entries in exactly this
   * order. Reordering the parameters here needs the same change there.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHomeSearch, FrameLayout flHomeFragment, LinearLayout llHomeTab,
      TextView tvHomeColl, TextView tvHomeEncrypt, TextView tvHomePicture, TextView tvHomeRecycle,
      TextView tvHomeSearch, TextView tvHomeVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHomeSearch = etHomeSearch;
    this.flHomeFragment = flHomeFragment;
    this.llHomeTab = llHomeTab;
    this.tvHomeColl = tvHomeColl;
    this.tvHomeEncrypt = tvHomeEncrypt;
    this.tvHomePicture = tvHomePicture;
    this.tvHomeRecycle = tvHomeRecycle;
    this.tvHomeSearch = tvHomeSearch;
    this.tvHomeVideo = tvHomeVideo;
  }
}
