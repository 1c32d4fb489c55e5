/*
 * Binds the tool search screen's views into fields and keeps a rebind state with no expressions.
 * viewIdMap drives mapBindings to fill slots, the private constructor casts slots into the
 * parent's fields, and mDirtyFlags, under the instance lock, goes to 1 on invalidateAll and back
 * to 0 on executeBindings.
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

public class ActivitySearchToolBindingImpl extends ActivitySearchToolBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The slot layout matches the album search map: back 1, text box 2, icon 3, container 4,
        // list 5, empty text 6.
        viewIdMap.put(R.id.ivSearchToolBack, 1);
        viewIdMap.put(R.id.etSearchTool, 2);
        viewIdMap.put(R.id.ivSearchTool, 3);
        viewIdMap.put(stark.common.api.R.id.container, 4);
        viewIdMap.put(R.id.rvSearchList, 5);
        viewIdMap.put(R.id.tvSearchToolNoData, 6);
    }

    public ActivitySearchToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 covers slot 0 for the root and the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ActivitySearchToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The search box from slot 2 must really be an EditText, and slot 3 must be an ImageView,
        // or the cast throws.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes the binding retrievable through DataBindingUtil.getBinding(root).
        setRootTag(root);
        // Resets the flag from its all-ones start value to 1 and queues a rebind.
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
            // True from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
