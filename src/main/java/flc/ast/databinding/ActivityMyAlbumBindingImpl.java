/*
 * Binds the album screen's layout to typed view references. A static table gives each view with an
 * id a slot number, the public constructor gathers the views into an array of that size, and the
 * private constructor casts each slot and passes it to the superclass. Rebinding state is one long
 * of dirty bits guarded by this object's lock: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it without
 * touching any view, because nothing here is bound to variables or observable fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xiangce.facai.lanpu.R;

public class ActivityMyAlbumBindingImpl extends ActivityMyAlbumBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 15 are used, and slot 0 is
     * left for the layout root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMyAlbumImg, 1);
        sViewsWithIds.put(R.id.ivMyAlbumBack, 2);
        sViewsWithIds.put(R.id.tvMyAlbumTitle, 3);
        sViewsWithIds.put(R.id.ivMyAlbumEdit, 4);
        sViewsWithIds.put(R.id.tvMyAlbumNum1, 5);
        sViewsWithIds.put(R.id.tvMyAlbumNum2, 6);
        // This id comes from the stark.common.api resources, not from the app's own R class.
        sViewsWithIds.put(stark.common.api.R.id.container, 7);
        sViewsWithIds.put(R.id.rvMyAlbumList, 8);
        sViewsWithIds.put(R.id.tvMyAlbumNoData, 9);
        sViewsWithIds.put(R.id.ivMyAlbumAdd, 10);
        sViewsWithIds.put(R.id.llMyAlbumEditView, 11);
        sViewsWithIds.put(R.id.tvMyAlbumShare, 12);
        sViewsWithIds.put(R.id.tvMyAlbumColl, 13);
        sViewsWithIds.put(R.id.tvMyAlbumEncrypt, 14);
        sViewsWithIds.put(R.id.tvMyAlbumDelete, 15);
    }

    public ActivityMyAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is one more than the highest slot, 15, so that index 0 can hold the
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityMyAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. The arguments are ordered by the
        // superclass parameters, not by slot: for example, bindings[7] (the container) comes first
        // and bindings[3] (the title) comes last.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 1 and
        // a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with invalidateAll and executeBindings, so a read never overlaps a write
        // of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id and value are ignored while true is still returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags; with no binding expressions there is nothing to write to the
     * views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
