/*
 * Builds the text screen binding by mapping the inflated tree into a twelve-slot array, slot 0 for
 * the root LinearLayout and slots 1 to 11 from the static id table, then casting each slot into
 * the matching superclass field. Since the layout binds nothing, the only state is mDirtyFlags:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports whether it is set, and
 * executeBindings clears it, each under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.TextStickerView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.utils.MyFullScreen;

import xiangce.facai.lanpu.R;

/**
 * Binding for the video text screen.
 * The layout declares no variables.
 */
public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoTextBack, 1);
        sViewsWithIds.put(R.id.ivVideoTextSave, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.txtStickerView, 5);
        sViewsWithIds.put(R.id.tvVideoTime, 6);
        sViewsWithIds.put(R.id.ivVideoPlay, 7);
        sViewsWithIds.put(R.id.ivVideoScreen, 8);
        sViewsWithIds.put(R.id.sbVideo, 9);
        sViewsWithIds.put(R.id.etVideoText, 10);
        sViewsWithIds.put(R.id.rvColorList, 11);
    }

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 11, the last id, plus one; apart from the root, mapBindings fills a slot only
        // for a view whose id is in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass fields, in the order of their ids.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (EditText) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (StkRecycleView) bindings[11]
            , (SeekBar) bindings[9]
            , (TextView) bindings[6]
            , (TextStickerView) bindings[5]
            , (MyFullScreen) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // The mDirtyFlags initialiser has already run after the super call, so this replaces its
        // all-ones value with 1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit: only the first pass sets it.
            mDirtyFlags = 0x1L;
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
        // The layout has no variables.
        return true;
    }

    /**
     * The local field count passed up is 0, so no observable field is registered and no change can
     * dirty the binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
