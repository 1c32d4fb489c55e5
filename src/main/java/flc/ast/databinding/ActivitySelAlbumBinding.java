/*
 * Stores the album selection screen's views as final fields: a container, a back icon, a content
 * layout, two lists and three texts. A subclass supplies each view, and this class stores them
 * after giving the component, root and local field count to ViewDataBinding.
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

public abstract class ActivitySelAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final StkRecycleView firstList;
    @NonNull
    public final StkRecycleView secondList;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView startText;
    /**
     * The two StkRecycleView parameters share a type, so swapping them at a call site compiles but
     * gives the wrong list to each field.
     */
    public ActivitySelAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView backButton
        , LinearLayout contentLayout
        , StkRecycleView firstList
        , StkRecycleView secondList
        , TextView noDataText
        , TextView numText
        , TextView startText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.noDataText = noDataText;
        this.numText = numText;
        this.startText = startText;
    }

}
