/*
 * Connects the video crop screen's views, including the player view, the crop overlay, the seek
 * bar and the crop list, to binding fields, and runs a rebind cycle with no expressions. viewIdMap
 * tells mapBindings which slot each view goes in, and the private constructor casts the slots into
 * the parent's fields. mDirtyFlags, guarded by the instance lock, is set by invalidateAll and
 * cleared by executeBindings.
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

import flc.ast.utils.MyCutView;
import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import xiangce.facai.lanpu.R;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ivVideoCropBack, 1);
        viewIdMap.put(R.id.ivVideoCropSave, 2);
        viewIdMap.put(stark.common.api.R.id.container, 3);
        // The videoView id maps to slot 4, which is later cast to MyFullScreen, so that view must
        // be a MyFullScreen in the layout.
        viewIdMap.put(R.id.videoView, 4);
        viewIdMap.put(R.id.myCutView, 5);
        viewIdMap.put(R.id.tvVideoTime, 6);
        viewIdMap.put(R.id.ivVideoPlay, 7);
        viewIdMap.put(R.id.ivVideoScreen, 8);
        viewIdMap.put(R.id.sbVideo, 9);
        viewIdMap.put(R.id.rvCropList, 10);
    }

    public ActivityVideoCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length is 11, one above the highest mapped slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private ActivityVideoCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot numbers: play (7) and screen (8) come before the cut
        // view (5), and the MyFullScreen from slot 4 comes last. Position alone decides the field,
        // so a wrong order gives views the wrong fields or a ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (MyCutView) bindings[5]
            , (StkRecycleView) bindings[10]
            , (SeekBar) bindings[9]
            , (TextView) bindings[6]
            , (MyFullScreen) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the binding on the root for DataBindingUtil.getBinding(root).
        setRootTag(root);
        // The flag starts as all ones from its initializer; this call sets it to 1 and queues the
        // first rebind.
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
        // Any variable id is reported as set; the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, as no expressions touch these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
