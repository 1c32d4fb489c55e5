/*
 * Gives the favourites screen's code direct references to its views, so the list, the empty-data
 * text, the back and edit icons and the bottom bar with its cancel, delete, encrypt and share
 * texts need no lookup by id. A subclass finds each view in the inflated layout and passes it to
 * the constructor. The constructor first hands the binding component, root view and
 * observable-field count to ViewDataBinding, then stores each view once, and the final fields keep
 * those same views for the binding's whole life.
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

/**
 * Views of the favourites screen: list, empty text and the edit bar.
 */
public abstract class ActivityHomeCollBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHomeCollEdit;
    @NonNull
    public final LinearLayout llHomeCollBottom;
    @NonNull
    public final StkRecycleView rvHomeColl;
    @NonNull
    public final TextView tvHomeCollCancel;
    @NonNull
    public final TextView tvHomeCollDelete;
    @NonNull
    public final TextView tvHomeCollEncrypt;
    @NonNull
    public final TextView tvHomeCollNoData;
    @NonNull
    public final TextView tvHomeCollShare;

    /**
     * Arguments must arrive in exactly this order. The five TextViews share one type, so swapping
     * two of them still compiles but points, say, tvHomeCollDelete at the share text.
     */
    public ActivityHomeCollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivBack
        , ImageView ivHomeCollEdit
        , LinearLayout llHomeCollBottom
        , StkRecycleView rvHomeColl
        , TextView tvHomeCollCancel
        , TextView tvHomeCollDelete
        , TextView tvHomeCollEncrypt
        , TextView tvHomeCollNoData
        , TextView tvHomeCollShare
    ) {
        // The count tells ViewDataBinding how many observable fields this binding listens to; the
        // fields below are only assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivHomeCollEdit = ivHomeCollEdit;
        this.llHomeCollBottom = llHomeCollBottom;
        this.rvHomeColl = rvHomeColl;
        this.tvHomeCollCancel = tvHomeCollCancel;
        this.tvHomeCollDelete = tvHomeCollDelete;
        this.tvHomeCollEncrypt = tvHomeCollEncrypt;
        this.tvHomeCollNoData = tvHomeCollNoData;
        this.tvHomeCollShare = tvHomeCollShare;
    }
}
