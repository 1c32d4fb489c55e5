package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Same set of views as the album search binding, but for the tool search screen.
 */
public abstract class ActivitySearchToolBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final StkRecycleView searchList;
    @NonNull
    public final TextView noDataText;
    /**
     * The constructor arguments must follow the field order.
     */
    public ActivitySearchToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , EditText searchEdit
        , ImageView searchIcon
        , ImageView backButton
        , StkRecycleView searchList
        , TextView noDataText
    ) {
        // The local field count is passed to the base class as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.backButton = backButton;
        this.searchList = searchList;
        this.noDataText = noDataText;
    }

}
