/*
 * Connects the picture split screen's inflated views to binding fields, and runs a rebind cycle
 * that has no bound expressions. The public constructor calls mapBindings, which walks the root
 * and puts each view whose id is in viewIdMap into that id's slot. The private constructor then
 * casts those slots into the parent's fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: invalidateAll sets it to 1 and asks
 * for a rebind, and executeBindings sets it back to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

import xiangce.facai.lanpu.R;

public class ActivityPictureSplitBindingImpl extends ActivityPictureSplitBinding {

    /**
     * Maps each layout view id to a slot in the bindings array; slot 0 is left for the root, so
     * slots here run from 1 to 15.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ivPictureSplitBack, 1);
        viewIdMap.put(R.id.ivPictureSplitSave, 2);
        viewIdMap.put(stark.common.api.R.id.container, 3);
        viewIdMap.put(R.id.cvPictureSplitView1, 4);
        viewIdMap.put(R.id.ivSplitView1Img1, 5);
        viewIdMap.put(R.id.ivSplitView1Img2, 6);
        viewIdMap.put(R.id.cvPictureSplitView2, 7);
        viewIdMap.put(R.id.ivSplitView2Img1, 8);
        viewIdMap.put(R.id.ivSplitView2Img2, 9);
        viewIdMap.put(R.id.cvPictureSplitView3, 10);
        viewIdMap.put(R.id.ivSplitView3Img1, 11);
        viewIdMap.put(R.id.ivSplitView3Img2, 12);
        viewIdMap.put(R.id.ivPictureSplitKind1, 13);
        viewIdMap.put(R.id.ivPictureSplitKind2, 14);
        viewIdMap.put(R.id.ivPictureSplitKind3, 15);
    }

    public ActivityPictureSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array length, one more than the highest slot, 15; a view mapped to slot 16
        // would need this raised to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }
    private ActivityPictureSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the parent by position, so this slot order (3, 4, 7, 10, 1, 13, ...) decides
        // which field gets which view, and a cast that does not match the real view type throws
        // ClassCastException. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (CardView) bindings[4]
            , (CardView) bindings[7]
            , (CardView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links this binding to the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // The mDirtyFlags initializer has already run once super returns, so its all-ones value is
        // overwritten with 1 here.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
