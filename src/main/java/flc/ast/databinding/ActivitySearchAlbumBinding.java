/*
 * Gives the album search screen's views as final fields: the search box, the search icon, the back
 * icon, the results list and the empty-data text. A subclass hands in the views, and this class
 * stores them after passing the component, root and field count up to ViewDataBinding.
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

public abstract class ActivitySearchAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final EditText etSearchAlbum;
    @NonNull
    public final ImageView ivSearchAlbum;
    @NonNull
    public final ImageView ivSearchAlbumBack;
    @NonNull
    public final StkRecycleView rvSearchAlbum;
    @NonNull
    public final TextView searchAlbumNoData;
    /**
     * The subclass calls this with views by position, so the parameter order fixes which view each
     * field holds.
     */
    public ActivitySearchAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , EditText etSearchAlbum
        , ImageView ivSearchAlbum
        , ImageView ivSearchAlbumBack
        , StkRecycleView rvSearchAlbum
        , TextView searchAlbumNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.etSearchAlbum = etSearchAlbum;
        this.ivSearchAlbum = ivSearchAlbum;
        this.ivSearchAlbumBack = ivSearchAlbumBack;
        this.rvSearchAlbum = rvSearchAlbum;
        this.searchAlbumNoData = searchAlbumNoData;
    }

}
