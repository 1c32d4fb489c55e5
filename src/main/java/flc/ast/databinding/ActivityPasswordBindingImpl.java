/*
 * Binds the password screen's layout to typed view references. These include a container, four
 * EditTexts, three LinearLayout panels and a set of TextViews. A static id-to-slot table sizes and
 * fills the bindings array, and the private constructor casts each slot and hands it to the
 * superclass. A single long of dirty bits, guarded by this object's lock, tracks pending work:
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings tests it for non-zero, and
 * executeBindings only resets it to 0, since no expressions or variables are bound.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xiangce.facai.lanpu.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding  {

    /**
     * Slots 1 to 20 are assigned here; slot 0 is reserved for the layout root, which has no entry.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPasswordBack, 1);
        sViewsWithIds.put(R.id.tvPasswordTitle, 2);
        sViewsWithIds.put(R.id.tvPasswordUpend, 3);
        sViewsWithIds.put(R.id.tvPasswordSave, 4);
        sViewsWithIds.put(R.id.tvPasswordRight, 5);
        // The container id is taken from the stark.common.api resources rather than the app's R.
        sViewsWithIds.put(stark.common.api.R.id.container, 6);
        sViewsWithIds.put(R.id.llPasswordView1, 7);
        sViewsWithIds.put(R.id.tvPassword1Tip1, 8);
        sViewsWithIds.put(R.id.tvPassword1Text1, 9);
        sViewsWithIds.put(R.id.tvPassword1Text2, 10);
        sViewsWithIds.put(R.id.tvPassword1Text3, 11);
        sViewsWithIds.put(R.id.tvPassword1Text4, 12);
        sViewsWithIds.put(R.id.etPassword, 13);
        sViewsWithIds.put(R.id.tvPassword1Tip2, 14);
        sViewsWithIds.put(R.id.llPasswordView2, 15);
        sViewsWithIds.put(R.id.etProblem2, 16);
        sViewsWithIds.put(R.id.etAnswer2, 17);
        sViewsWithIds.put(R.id.llPasswordView3, 18);
        sViewsWithIds.put(R.id.tvProblem3, 19);
        sViewsWithIds.put(R.id.etAnswer3, 20);
    }

    public ActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 covers slots 0 through 20; if a view is added to the table, this count must
        // grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. For example,
        // bindings[13] (etPassword) is the third EditText argument, after bindings[17] and
        // bindings[20], and bindings[5] is passed before bindings[4].
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Called after field initialization, so it overwrites the all-ones start value with 1 and
        // schedules the first rebind.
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
        // Returns true from inside the lock as soon as any bit is set; otherwise the flags are
        // clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and true is returned.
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
     * Clearing the flags under the lock is the whole rebind, because there are no bound
     * expressions to evaluate.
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
