/*
 * Creates the album search binding from the inflated layout and runs a minimal dirty-flag rebind
 * cycle. mapBindings places views in slots using viewIdMap, and the private constructor casts them
 * into fields. mDirtyFlags, guarded by the instance lock, is 1 after invalidateAll and 0 after
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import xiangce.facai.lanpu.R;

public class ActivitySearchAlbumBindingImpl extends ActivitySearchAlbumBinding {

    /**
     * Here the container takes slot 4 because the search box and icon sit before it in slots 2 and
     * 3.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ivSearchAlbumBack, 1);
        viewIdMap.put(R.id.etSearchAlbum, 2);
        viewIdMap.put(R.id.ivSearchAlbum, 3);
        viewIdMap.put(stark.common.api.R.id.container, 4);
        // rvSearchList is also used by the tool search screen. The lookup is made only within the
        // given root, so the same id does not clash.
        viewIdMap.put(R.id.rvSearchList, 5);
        viewIdMap.put(R.id.tvSearchAlbumNoData, 6);
    }

    public ActivitySearchAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus mapped slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ActivitySearchAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etSearchAlbum comes from slot 2 and ivSearchAlbum from slot 3; each cast must match the
        // layout's view type.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Allows DataBindingUtil.getBinding(root) to return this binding.
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests the first rebind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
