/*
 * Binds the drawing layout to its abstract binding type. A static table assigns slots 1 to 8, the
 * public constructor maps the view tree into a nine-slot array, and the private constructor casts
 * the slots into the superclass parameters. Pending-rebind state is one lock-guarded long:
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports any non-zero value,
 * and executeBindings resets it without touching the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityPictureDrawBindingImpl extends ActivityPictureDrawBinding {
  /**
   * Slot 0 is not listed because it holds the layout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivPictureDrawBack, 1);
    sViewsWithIds.put(R.id.ivPictureDrawSave, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.rlPictureDrawView, 4);
    sViewsWithIds.put(R.id.ivPictureDrawImg, 5);
    sViewsWithIds.put(R.id.myDrawView, 6);
    sViewsWithIds.put(R.id.sbDrawSize, 7);
    sViewsWithIds.put(R.id.rvColorList, 8);
  }

  public ActivityPictureDrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 covers slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityPictureDrawBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are passed in the superclass parameter order, so the slots are used as 3, 1, 5, 2,
    // 6, 4, 8 and 7; for example, slot 6 must be the DrawingView.
    super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[3], (android.widget.ImageView) bindings[1], (stark.common.basic.view.RoundImageView) bindings[5], (android.widget.ImageView) bindings[2], (com.vilyever.drawingview.DrawingView) bindings[6], (android.widget.RelativeLayout) bindings[4], (stark.common.basic.view.container.StkRecycleView) bindings[8], (android.widget.SeekBar) bindings[7]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after field initialization, so the all-ones start value becomes 1 and a first rebind is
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
   * Clearing the flags under the lock is all a rebind does here.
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
