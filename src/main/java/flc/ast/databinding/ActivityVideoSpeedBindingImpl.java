/*
 * Maps the speed screen's inflated views into its binding fields: the static table gives each id a
 * slot, mapBindings fills an array from the view tree, and the private constructor casts each slot
 * into its field. With no variables or observed fields, a binding pass only clears mDirtyFlags,
 * which invalidateAll sets, hasPendingBindings tests and executeBindings clears, each under the
 * object's lock.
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
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // slot 0 is the root
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVideoSpeedBack, 1);
    sViewsWithIds.put(R.id.ivVideoSpeedSave, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.tvVideoSpeed1, 4);
    sViewsWithIds.put(R.id.tvVideoSpeed2, 5);
  }

  public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the last slot, 5, plus one for the root at slot 0; a new id needs its own slot and a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (flc.ast.utils.MyFullScreen) bindings[3]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the mDirtyFlags initialiser, so its all-ones start value becomes 1 before the
    // constructor returns.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
