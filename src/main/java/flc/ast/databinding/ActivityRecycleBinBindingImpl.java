/*
 * Builds the recycle bin binding by sorting the layout's views into slots and casting them into
 * the parent's fields. Its rebind cycle tracks only one dirty bit. invalidateAll raises it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it, all under the
 * instance lock.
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

/**
 * Binding for the recycle bin screen; llRecycleBinBottom comes from slot 6 and rvRecycleBin from slot 4.
 */
public class ActivityRecycleBinBindingImpl extends ActivityRecycleBinBinding {

    /**
     * The container's id comes from the stark.common.api resource class, while the other ids come
     * from the app's own R.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ivRecycleBinBack, 1);
        viewIdMap.put(R.id.ivRecycleBinEdit, 2);
        viewIdMap.put(stark.common.api.R.id.container, 3);
        viewIdMap.put(R.id.rvRecycleBinList, 4);
        viewIdMap.put(R.id.tvRecycleBinNoData, 5);
        viewIdMap.put(R.id.llRecycleBinView, 6);
        viewIdMap.put(R.id.tvRecycleBinRestore, 7);
        viewIdMap.put(R.id.tvRecycleBinDelete, 8);
    }

    public ActivityRecycleBinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slot 0 for the root and slots 1 to 8 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private ActivityRecycleBinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvRecycleBinDelete is fed from slot 8 and tvRecycleBinRestore from slot 7, so swapping ids in the map
        // swaps the buttons.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call changes
        // it to 1 and queues the first rebind.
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
            // Any nonzero value, such as the 1 from invalidateAll, means a rebind is pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 is all that happens, because the layout has no bound expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
