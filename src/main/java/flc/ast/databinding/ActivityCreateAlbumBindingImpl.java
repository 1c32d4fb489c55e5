/*
 * Wires up the create-album binding. mapBindings walks the root view and puts each id-mapped view
 * in its slot, and the private constructor casts the slots into the superclass fields. The class
 * has no variables or observed fields, so it tracks only one dirty flag: invalidateAll sets it at
 * construction and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityCreateAlbumBindingImpl extends ActivityCreateAlbumBinding {

  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids start at 1 because slot 0 holds the root, which here is cast to a NestedScrollView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCreateAlbumBack, 1);
    sViewsWithIds.put(stark.common.api.R.id.container, 2);
    sViewsWithIds.put(R.id.etCreateAlbum, 3);
    sViewsWithIds.put(R.id.tvCreateAlbumRight, 4);
    sViewsWithIds.put(R.id.container5, 5);
  }

  public ActivityCreateAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the five ids plus the root slot. A view whose id is absent from the layout leaves its
    // slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityCreateAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5, the view with the container5 id, becomes event5Container; the order follows the
    // superclass parameters.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (stark.common.basic.view.container.StkEvent5Container) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
    );
    ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Stays true from construction until executeBindings next runs, because invalidateAll sets the
   * flag to 1.
   */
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
