/*
 * Fills the picture screen's binding. mapBindings places the ten id-mapped views, including the
 * back and edit icons, the picture list and the edit-bar actions, in slots 1 to 10, with the root
 * in slot 0. The private constructor then casts them into the superclass fields. With no bound
 * variables, the only state is mDirtyFlags, which is set to 1 when the binding is built and reset
 * to 0 by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityHomePictureBindingImpl extends ActivityHomePictureBinding {

  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHomePictureBack, 1);
    sViewsWithIds.put(R.id.ivHomePictureEdit, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.rvPictureList, 4);
    sViewsWithIds.put(R.id.tvHomePictureNoData, 5);
    sViewsWithIds.put(R.id.llHomePictureEditView, 6);
    sViewsWithIds.put(R.id.tvHomePictureShare, 7);
    sViewsWithIds.put(R.id.tvHomePictureColl, 8);
    sViewsWithIds.put(R.id.tvHomePictureEncrypt, 9);
    sViewsWithIds.put(R.id.tvHomePictureDelete, 10);
  }

  public ActivityHomePictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityHomePictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in parameter order: container 3 first, then the edit-bar texts as Coll 8,
    // delete 10, encrypt 9, no-data 5 and share 7.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Links the root view back to this binding after its tag was cleared to null on the line
    // before.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Setting the flag to 1 under the lock before requestRebind means hasPendingBindings reports
   * true until the scheduled executeBindings runs.
   */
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
    boolean variableSet = true;
    return variableSet;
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
