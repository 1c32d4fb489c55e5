/*
 * Builds the album tab binding: mapBindings walks the inflated tree into an eighteen-slot array,
 * the root LinearLayout at slot 0 and the seventeen views with ids at slots 1 to 17, and the
 * private constructor casts each slot into its superclass field. The container id comes from
 * stark.common.api.R rather than the app's R. With no variables or observed fields, the binding's
 * only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import xiangce.facai.lanpu.R;

/**
 * Binding for the album tab: search, public and private lists, sort menu.
 * The layout declares no variables.
 */
public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etAlbumSearch, 1);
        sViewsWithIds.put(R.id.ivAlbumSearch, 2);
        sViewsWithIds.put(R.id.ivAlbumAdd, 3);
        // This id is the library's, so the container view in the layout must carry that id for
        // slot 4 to be filled.
        sViewsWithIds.put(stark.common.api.R.id.container, 4);
        sViewsWithIds.put(R.id.rlAlbumKind1, 5);
        sViewsWithIds.put(R.id.ivAlbumKind1, 6);
        sViewsWithIds.put(R.id.rlAlbumKind2, 7);
        sViewsWithIds.put(R.id.ivAlbumKind2, 8);
        sViewsWithIds.put(R.id.llAlbumSort, 9);
        sViewsWithIds.put(R.id.tvAlbumSort, 10);
        sViewsWithIds.put(R.id.rvAlbumPublic, 11);
        sViewsWithIds.put(R.id.rvAlbumPrivacy, 12);
        sViewsWithIds.put(R.id.tvAlbumEmpty, 13);
        sViewsWithIds.put(R.id.llAlbumSortMenu, 14);
        sViewsWithIds.put(R.id.tvAlbumSortTime, 15);
        sViewsWithIds.put(R.id.tvAlbumSortSize, 16);
        sViewsWithIds.put(R.id.tvAlbumSortName, 17);
    }

    public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 17, the last id, plus one, giving the array length mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Slot numbers jump because slots follow layout order and parameters follow field order: the
     * first argument, container, is slot 4, and the last, tvAlbumSortTime, is slot 15.
     */
    private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass fields, in the order of their ids.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (StkRecycleView) bindings[12]
            , (StkRecycleView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit: only the first pass sets it.
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks for executeBindings to run later rather than running it here, so
        // hasPendingBindings stays true until that pass clears the flag.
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

    /**
     * Answers true for every variable id and keeps nothing, since there is no field to store a
     * variable in.
     */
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
