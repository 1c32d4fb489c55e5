/*
 * Binds the filter layout to its abstract binding type. Slots 1 to 5 come from a static id table,
 * the public constructor fills a six-slot array from the view tree, and the private constructor
 * casts the slots into the superclass parameters. A single lock-guarded long tracks pending work:
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityPictureFilterBindingImpl extends ActivityPictureFilterBinding {
  /**
   * Slot 0 is left out of the table because it holds the layout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivPictureFilterBack, 1);
    sViewsWithIds.put(R.id.ivPictureFilterSave, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.ivPictureFilterImg, 4);
    sViewsWithIds.put(R.id.rvFilterList, 5);
  }

  public ActivityPictureFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the highest slot, 5, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityPictureFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass order, so the slots are passed as 3, 1, 4, 2 and 5; slot
    // 4 must be a RoundImageView.
    super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[3], (android.widget.ImageView) bindings[1], (stark.common.basic.view.RoundImageView) bindings[4], (android.widget.ImageView) bindings[2], (stark.common.basic.view.container.StkRecycleView) bindings[5]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones start value becomes 1 and a rebind is
    // queued.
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
   * No variables are declared, so true is returned without storing anything.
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
   * With nothing bound, a rebind only zeroes the flags.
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
