/*
 * Binds the crop layout to the views declared by its abstract binding type. A static id-to-slot
 * table drives a seven-slot bindings array, and the private constructor casts six of the slots
 * into the superclass constructor. A single lock-guarded long tracks pending rebinds:
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings checks it for non-zero, and
 * executeBindings clears it, since no variables or expressions are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityPictureCropBindingImpl extends ActivityPictureCropBinding {
  /**
   * Slots 1 to 6 are assigned; slot 0 holds the layout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivPictureCropBack, 1);
    sViewsWithIds.put(R.id.ivPictureCropSave, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.imageViewTouch, 4);
    sViewsWithIds.put(R.id.cropImgView, 5);
    sViewsWithIds.put(R.id.rvCropList, 6);
  }

  public ActivityPictureCropBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one more than the highest slot, 6, which leaves room for the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityPictureCropBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order (container, cropImgView, imageViewTouch, back, save,
    // list), so the slots are passed as 3, 5, 4, 1, 2 and 6.
    super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[3], (com.stark.imgedit.view.CropImageView) bindings[5], (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (stark.common.basic.view.container.StkRecycleView) bindings[6]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones start value becomes 1 and a rebind is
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
   * No variables are declared, so any id and value are ignored and true is returned.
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
   * Clearing the flags is the entire rebind here.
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
