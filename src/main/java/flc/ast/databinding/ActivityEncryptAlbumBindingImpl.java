/*
 * Connects the thirteen id-mapped views of the encrypt-album screen to typed fields, among them a
 * search EditText, an album list and the sort controls. mapBindings collects the views into a
 * 14-slot array, and the private constructor casts each one into the superclass. invalidateAll
 * sets one dirty flag and requests a rebind, and executeBindings only clears that flag, because
 * nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityEncryptAlbumBindingImpl extends ActivityEncryptAlbumBinding {

  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers run from 1 to 13, with slot 0 kept for the root. The sort views take slots 8 to
    // 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEncryptAlbumBack, 1);
    sViewsWithIds.put(R.id.ivEncryptAlbumAdd, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.ivEncryptAlbumSearch, 4);
    sViewsWithIds.put(R.id.etEncryptAlbum, 5);
    sViewsWithIds.put(R.id.rvAlbumList, 6);
    sViewsWithIds.put(R.id.tvEncryptAlbumNoData, 7);
    sViewsWithIds.put(R.id.llEncryptAlbumSort, 8);
    sViewsWithIds.put(R.id.tvEncryptAlbumSort, 9);
    sViewsWithIds.put(R.id.llEncryptAlbumSortView, 10);
    sViewsWithIds.put(R.id.tvEncryptAlbumSortTime, 11);
    sViewsWithIds.put(R.id.tvEncryptAlbumSortSize, 12);
    sViewsWithIds.put(R.id.tvEncryptAlbumSortName, 13);
  }

  public ActivityEncryptAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityEncryptAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Slot 3, the shared
    // container id, goes first, and the three sort-option TextViews are passed as 13, 12, 11, that
    // is name, size, time. A view of another type under any of these ids throws ClassCastException
    // here.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
   * The layout has no variables, so nothing is stored, and any id is reported as set.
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

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
