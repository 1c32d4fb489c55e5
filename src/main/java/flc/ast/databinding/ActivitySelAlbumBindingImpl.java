/*
 * Fills the album selection binding from its layout and runs a dirty-flag rebind cycle with no
 * expressions. mapBindings uses viewIdMap to put views into slots, and the private constructor
 * turns those slots into fields. invalidateAll and executeBindings set and clear mDirtyFlags under
 * the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import xiangce.facai.lanpu.R;

public class ActivitySelAlbumBindingImpl extends ActivitySelAlbumBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The container sits in slot 2 here, right after the back icon, unlike the other screens.
        viewIdMap.put(R.id.ivSelAlbumBack, 1);
        viewIdMap.put(stark.common.api.R.id.container, 2);
        viewIdMap.put(R.id.rvSelAlbumList1, 3);
        viewIdMap.put(R.id.tvSelAlbumNoData, 4);
        viewIdMap.put(R.id.llSelAlbumView, 5);
        viewIdMap.put(R.id.tvSelAlbumNum, 6);
        viewIdMap.put(R.id.tvSelAlbumStart, 7);
        viewIdMap.put(R.id.rvSelAlbumList2, 8);
    }

    public ActivitySelAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 9: slot 0 for the root plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private ActivitySelAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names differ from the ids: backButton gets slot 1, firstList slot 3,
        // noDataText slot 4, contentLayout slot 5, numText slot 6, startText slot 7 and secondList
        // slot 8.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (StkRecycleView) bindings[3]
            , (StkRecycleView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        setRootTag(root);
        // Replaces the all-ones initial value with 1 and requests a rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Sets the flag to 0 so hasPendingBindings reports false; no views change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
