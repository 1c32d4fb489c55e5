/*
 * Exposes the recycle bin screen's views as final fields: the back and edit icons, the list, the
 * empty-data text and the bottom bar with its restore and delete texts. A subclass supplies each
 * view, and this class only stores them after forwarding the component, root and observed-field
 * count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivRecycleBinBack;
    @NonNull
    public final ImageView ivRecycleBinEdit;
    @NonNull
    public final LinearLayout llRecycleBinBottom;
    @NonNull
    public final StkRecycleView rvRecycleBin;
    @NonNull
    public final TextView tvRecycleBinDelete;
    @NonNull
    public final TextView tvRecycleBinNoData;
    @NonNull
    public final TextView tvRecycleBinRestore;
    /**
     * Fields are assigned positionally from these parameters, so the order here must match the
     * argument order used by the subclass's super call.
     */
    public ActivityRecycleBinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , ImageView ivRecycleBinBack
        , ImageView ivRecycleBinEdit
        , LinearLayout llRecycleBinBottom
        , StkRecycleView rvRecycleBin
        , TextView tvRecycleBinDelete
        , TextView tvRecycleBinNoData
        , TextView tvRecycleBinRestore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivRecycleBinBack = ivRecycleBinBack;
        this.ivRecycleBinEdit = ivRecycleBinEdit;
        this.llRecycleBinBottom = llRecycleBinBottom;
        this.rvRecycleBin = rvRecycleBin;
        this.tvRecycleBinDelete = tvRecycleBinDelete;
        this.tvRecycleBinNoData = tvRecycleBinNoData;
        this.tvRecycleBinRestore = tvRecycleBinRestore;
    }

}
