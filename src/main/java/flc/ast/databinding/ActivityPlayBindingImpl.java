/*
 * Fills the play binding from the inflated layout. A static table gives the player's id slot 1.
 * The public constructor lets mapBindings walk the root and fill a two-slot array, and the private
 * constructor passes slot 1 to the superclass. The only state is mDirtyFlags: invalidateAll sets
 * it to 1 and requests a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings clears it without binding anything. For example, right after construction
 * hasPendingBindings returns true, and after one executeBindings it returns false.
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
public class ActivityPlayBindingImpl extends ActivityPlayBinding {

  /**
   * Maps each needed view id to its slot in the array that mapBindings fills.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // slot 0 is the root
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoView, 1);
  }

  public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 sizes the array: slot 0 holds the root and slot 1 the player. Adding an id at slot 2
    // in sViewsWithIds would need this count raised to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields because the layout has none. The cast throws at construction if
    // the view with that id is not a MyFullScreen.
    super(bindingComponent, root, 0
        , (flc.ast.utils.MyFullScreen) bindings[1]
    );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can later be found from its view.
    setRootTag(root);
    // Field initializers run before this line, so the flag starts all ones. This call replaces it
    // with 1 and asks for the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value means a pass is pending. The lock keeps this write from racing the
      // clear in executeBindings.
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
    // The layout declares no variables, so nothing is stored for any id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so clearing the flag under the same lock is the whole
    // pass; hasPendingBindings then returns false until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
