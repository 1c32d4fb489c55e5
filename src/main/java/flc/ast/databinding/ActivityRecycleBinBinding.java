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
 * Holds the recycle bin screen's views, including the list, its empty-state text and the restore
 * and delete actions.
 */
public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final StkRecycleView recycleList;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView restoreText;
    /**
     * The constructor takes views in field order; callers must pass them in this exact sequence.
     */
    public ActivityRecycleBinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView backButton
        , ImageView editButton
        , LinearLayout contentLayout
        , StkRecycleView recycleList
        , TextView deleteText
        , TextView noDataText
        , TextView restoreText
    ) {
        // Passes the observable field count through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.editButton = editButton;
        this.contentLayout = contentLayout;
        this.recycleList = recycleList;
        this.deleteText = deleteText;
        this.noDataText = noDataText;
        this.restoreText = restoreText;
    }

}
