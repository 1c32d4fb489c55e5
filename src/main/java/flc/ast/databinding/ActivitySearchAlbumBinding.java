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
 * Holds the album search screen's views: the input, the results list and the empty-state text.
 */
public abstract class ActivitySearchAlbumBinding extends ViewDataBinding {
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
     * Parameter order must match the field order used by the generated subclass.
     */
    public ActivitySearchAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , EditText searchEdit
        , ImageView searchIcon
        , ImageView backButton
        , StkRecycleView searchList
        , TextView noDataText
    ) {
        // This runs before the field assignments so the base state exists first.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.backButton = backButton;
        this.searchList = searchList;
        this.noDataText = noDataText;
    }

}
