/*
 * Builds the add-album binding from an inflated view tree. The public constructor has mapBindings
 * fill an array of views using the id-to-slot table, and the private one casts each slot to its
 * field type. The layout has no variables or observable fields, so the other methods only manage a
 * dirty flag. The constructor sets that flag and asks for a rebind, and executeBindings clears it
 * without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import xiangce.facai.lanpu.R;

public class ActivityAddAlbumBindingImpl extends ActivityAddAlbumBinding {

  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root view, so ids are numbered from 1. Field names do not always
    // match ids: rvAddAlbumList1 fills rvAddAlbumList, llAddAlbumView fills llAddAlbumSel, and
    // rvAddAlbumList2 fills rvAddAlbumSel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAddAlbumBack, 1);
    sViewsWithIds.put(stark.common.api.R.id.container, 2);
    sViewsWithIds.put(R.id.rvAddAlbumList1, 3);
    sViewsWithIds.put(R.id.tvAddAlbumNoData, 4);
    sViewsWithIds.put(R.id.llAddAlbumView, 5);
    sViewsWithIds.put(R.id.tvAddAlbumNum, 6);
    sViewsWithIds.put(R.id.tvAddAlbumStart, 7);
    sViewsWithIds.put(R.id.rvAddAlbumList2, 8);
  }

  public ActivityAddAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length 9 is the 8 mapped ids plus the root in slot 0, and null means no included
    // layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityAddAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass parameters, not the index order, so event1Container
    // takes slot 2 and ivAddAlbumBack slot 1.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (stark.common.basic.view.container.StkRecycleView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // The root's own tag was cleared to null just above. setRootTag then records this binding on
    // the root so it can be looked up from that view.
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
