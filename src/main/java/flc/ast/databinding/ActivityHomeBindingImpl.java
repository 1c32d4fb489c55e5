/*
 * Each view id of the home layout is mapped to a slot in an array that mapBindings fills, and the
 * slots are passed to the parent constructor by position. The layout has no variables, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

/**
 * Binding with no variables; maps the layout views to fields.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // slot 0 is the root
    sViewsWithIds = new SparseIntArray();
    // These puts fix slots 1 to 9, and they must agree with the bindings[] indices in the private
    // constructor; for example, tvHomeColl is slot 7 and is passed fourth.
    sViewsWithIds.put(R.id.etHomeSearch, 1);
    sViewsWithIds.put(R.id.tvHomeSearch, 2);
    sViewsWithIds.put(R.id.flHomeFragment, 3);
    sViewsWithIds.put(R.id.llHomeTab, 4);
    sViewsWithIds.put(R.id.tvHomePicture, 5);
    sViewsWithIds.put(R.id.tvHomeVideo, 6);
    sViewsWithIds.put(R.id.tvHomeColl, 7);
    sViewsWithIds.put(R.id.tvHomeRecycle, 8);
    sViewsWithIds.put(R.id.tvHomeEncrypt, 9);
  }

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: slot 0 for the root plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // This tags the root view with this binding, as data binding does for its roots.
    setRootTag(root);
    // This sets the dirty flag and requests a rebind; with no variables, the rebind only clears
    // the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag used; any non-zero value counts as pending bindings.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // It accepts any id and ignores the value, because the layout declares no variables to set.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
