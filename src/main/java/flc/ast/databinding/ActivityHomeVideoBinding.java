/*
 * Gives the gallery video screen's code direct references to its views: the video list, the
 * empty-data text, the back and edit icons, and the edit bar with its collect, delete, encrypt and
 * share texts. A subclass finds each view in the inflated layout and passes it to the constructor.
 * ViewDataBinding is set up first, then each view is stored once in a final field. Unlike the
 * picture screen, the list field here is rvHomeVideoList.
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
 * Views of the gallery video screen: list, empty text and the edit bar.
 */
public abstract class ActivityHomeVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivHomeVideoBack;
    @NonNull
    public final ImageView ivHomeVideoEdit;
    @NonNull
    public final LinearLayout llHomeVideoEdit;
    @NonNull
    public final StkRecycleView rvHomeVideoList;
    @NonNull
    public final TextView tvHomeVideoColl;
    @NonNull
    public final TextView tvHomeVideoDelete;
    @NonNull
    public final TextView tvHomeVideoEncrypt;
    @NonNull
    public final TextView tvHomeVideoNoData;
    @NonNull
    public final TextView tvHomeVideoShare;

    /**
     * Parameters are bound by position, not by name. Five of them are TextViews, so a misordered
     * call compiles and silently swaps which text each field refers to.
     */
    public ActivityHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivHomeVideoBack
        , ImageView ivHomeVideoEdit
        , LinearLayout llHomeVideoEdit
        , StkRecycleView rvHomeVideoList
        , TextView tvHomeVideoColl
        , TextView tvHomeVideoDelete
        , TextView tvHomeVideoEncrypt
        , TextView tvHomeVideoNoData
        , TextView tvHomeVideoShare
    ) {
        // Hands the binding component, root and observable-field count to ViewDataBinding before
        // the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivHomeVideoBack = ivHomeVideoBack;
        this.ivHomeVideoEdit = ivHomeVideoEdit;
        this.llHomeVideoEdit = llHomeVideoEdit;
        this.rvHomeVideoList = rvHomeVideoList;
        this.tvHomeVideoColl = tvHomeVideoColl;
        this.tvHomeVideoDelete = tvHomeVideoDelete;
        this.tvHomeVideoEncrypt = tvHomeVideoEncrypt;
        this.tvHomeVideoNoData = tvHomeVideoNoData;
        this.tvHomeVideoShare = tvHomeVideoShare;
    }
}
