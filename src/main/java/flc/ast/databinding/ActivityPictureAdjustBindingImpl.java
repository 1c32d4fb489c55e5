/*
 * Binds the picture-adjust screen's layout to typed view references. These include three SeekBars,
 * three LinearLayout rows, each holding an ImageView and a TextView, a RoundImageView and back and
 * save ImageViews. A static table fixes each view's slot, the public constructor collects the
 * views into a 17-slot array, and the private constructor casts the slots into the superclass
 * parameters. Dirty tracking is one lock-guarded long: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings checks it for non-zero, and executeBindings zeroes it without
 * updating any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xiangce.facai.lanpu.R;

public class ActivityPictureAdjustBindingImpl extends ActivityPictureAdjustBinding  {

    /**
     * Slots 1 to 16 are listed; slot 0 is the layout root and is not in the table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPictureAdjustBack, 1);
        sViewsWithIds.put(R.id.ivPictureAdjustSave, 2);
        // This id belongs to the stark.common.api resources, not to the app's R.
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivPictureAdjustImg, 4);
        sViewsWithIds.put(R.id.sbBrightness, 5);
        sViewsWithIds.put(R.id.sbContrast, 6);
        sViewsWithIds.put(R.id.sbSaturation, 7);
        sViewsWithIds.put(R.id.llPictureAdjustKind1, 8);
        sViewsWithIds.put(R.id.ivPictureAdjustKind1Img, 9);
        sViewsWithIds.put(R.id.tvPictureAdjustKind1Text, 10);
        sViewsWithIds.put(R.id.llPictureAdjustKind2, 11);
        sViewsWithIds.put(R.id.ivPictureAdjustKind2Img, 12);
        sViewsWithIds.put(R.id.tvPictureAdjustKind2Text, 13);
        sViewsWithIds.put(R.id.llPictureAdjustKind3, 14);
        sViewsWithIds.put(R.id.ivPictureAdjustKind3Img, 15);
        sViewsWithIds.put(R.id.tvPictureAdjustKind3Text, 16);
    }

    public ActivityPictureAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals the highest slot, 16, plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityPictureAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout; for example, slots 5, 6 and 7 must be
        // SeekBars and slot 4 a RoundImageView, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be retrieved from the view.
        setRootTag(root);
        // Runs after field initialization, so the all-ones start value becomes 1 and a first
        // rebind is requested.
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
        // The lock keeps this read consistent with the writes in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so nothing is stored and true is returned for any id.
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
     * There are no expressions to apply, so a rebind only clears the dirty flags.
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
