/*
 * Binds the preview layout to its abstract binding type. A static table gives slots 1 to 6, the
 * public constructor maps the view tree into a seven-slot array, and the private constructor casts
 * the slots into the superclass parameters. Dirty state is one lock-guarded long: invalidateAll
 * sets it to 1 and requests a rebind, hasPendingBindings checks it for non-zero, and
 * executeBindings resets it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityPicturePreBindingImpl extends ActivityPicturePreBinding {
  /**
   * Slot 0 is not listed because the layout root takes it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivPicturePreBack, 1);
    sViewsWithIds.put(stark.common.api.R.id.container, 2);
    sViewsWithIds.put(R.id.ivPicturePreImg1, 3);
    sViewsWithIds.put(R.id.ivPicturePreImg2, 4);
    sViewsWithIds.put(R.id.tvPicturePreStart, 5);
    sViewsWithIds.put(R.id.tvPicturePreSave, 6);
  }

  public ActivityPicturePreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 covers slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityPicturePreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the save view before the start view, so slot 6 (tvPicturePreSave) is
    // passed ahead of slot 5 (tvPicturePreStart).
    super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after field initialization, so the all-ones start value becomes 1 and a rebind is
    // requested.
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

  /**
   * No variables exist, so the id and value are ignored and true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * A rebind only clears the flags, since no expressions are bound.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
