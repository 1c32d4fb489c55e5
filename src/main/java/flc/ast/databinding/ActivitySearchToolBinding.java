/*
 * Holds the tool search screen's views as final fields: the search box, the search icon, the back
 * icon, the results list and the empty-data text. A subclass passes in the views found in the
 * layout, and this class forwards the component, root and observed-field count to ViewDataBinding
 * before storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchToolBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final EditText etSearchTool;
    @NonNull
    public final ImageView ivSearchTool;
    @NonNull
    public final ImageView ivSearchToolBack;
    @NonNull
    public final StkRecycleView rvSearchTool;
    @NonNull
    public final TextView searchToolNoData;
    /**
     * Assignment follows parameter position, so changing this order also requires changing the
     * subclass's argument list.
     */
    public ActivitySearchToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , EditText etSearchTool
        , ImageView ivSearchTool
        , ImageView ivSearchToolBack
        , StkRecycleView rvSearchTool
        , TextView searchToolNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.etSearchTool = etSearchTool;
        this.ivSearchTool = ivSearchTool;
        this.ivSearchToolBack = ivSearchToolBack;
        this.rvSearchTool = rvSearchTool;
        this.searchToolNoData = searchToolNoData;
    }

}
