/*
 * Builds the reverse screen binding: mapBindings walks the inflated tree into an eleven-slot
 * array, the root LinearLayout in slot 0 and the ten views with ids in slots 1 to 10, and the
 * private constructor casts each slot into its superclass field. Binding state is the single flag
 * mDirtyFlags, set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings,
 * each inside synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.utils.MyFullScreen;

import xiangce.facai.lanpu.R;

/**
 * Binding for the video reverse screen.
 * The layout declares no variables.
 */
public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoUpendBack, 1);
        sViewsWithIds.put(R.id.ivVideoUpendSave, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvVideoTime, 5);
        sViewsWithIds.put(R.id.ivVideoPlay, 6);
        sViewsWithIds.put(R.id.ivVideoScreen, 7);
        sViewsWithIds.put(R.id.sbVideo, 8);
        sViewsWithIds.put(R.id.tvVideoUpendKind1, 9);
        sViewsWithIds.put(R.id.tvVideoUpendKind2, 10);
    }

    public ActivityVideoUpendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the last slot, 10, plus one; a smaller count leaves no room for tvVideoUpendKind2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout; a view of another type at a slot throws
     * ClassCastException here.
     */
    private ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass fields, in the order of their ids.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (MyFullScreen) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initialiser, turning its all-ones start value into 1 and
        // requesting the first pass.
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
            // Nonzero means a pass was requested and executeBindings has not yet cleared the flag.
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
