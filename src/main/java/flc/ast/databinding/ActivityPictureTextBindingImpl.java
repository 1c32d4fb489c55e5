/*
 * Fills the picture text binding from the inflated layout and keeps an expression-free rebind
 * cycle. mapBindings sorts views into slots by viewIdMap, the private constructor hands them to
 * the parent, and mDirtyFlags, guarded by the instance lock, records whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import xiangce.facai.lanpu.R;

public class ActivityPictureTextBindingImpl extends ActivityPictureTextBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ivPictureTextBack, 1);
        viewIdMap.put(R.id.ivPictureTextSave, 2);
        viewIdMap.put(stark.common.api.R.id.container, 3);
        viewIdMap.put(R.id.rlPictureTextView, 4);
        viewIdMap.put(R.id.ivPictureTextImg, 5);
        viewIdMap.put(R.id.txtStickerView, 6);
        viewIdMap.put(R.id.etPictureText, 7);
        viewIdMap.put(R.id.rvColorList, 8);
    }

    public ActivityPictureTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus mapped slots 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    /**
     * Several ids differ from the field names they feed: rlPictureTextView goes to rlPictureText,
     * txtStickerView to tvPictureTextSticker and rvColorList to rvPictureTextColor. The link is
     * made only by slot number.
     */
    private ActivityPictureTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (EditText) bindings[7]
            , (ImageView) bindings[1]
            , (RoundImageView) bindings[5]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (StkRecycleView) bindings[8]
            , (TextStickerView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Java does not guarantee atomic long writes without a lock or volatile, so every access
        // to mDirtyFlags goes through this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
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
        // Accepts any variable id and returns true without storing the value.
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
