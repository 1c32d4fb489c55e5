/*
 * This abstract binding keeps one final reference to each named view of the private-space album
 * layout. A subclass finds the views and passes them to the constructor. BaseAc builds that
 * subclass by reflection, by adding "Impl" to this class name, when a screen's type argument is
 * this class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the private-space album list: search, add, sort menu and list.
 */
public abstract class ActivityEncryptAlbumBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor, so a screen can read them from
     * initView onward without null checks.
     */
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final EditText etEncryptAlbumSearch;
    @NonNull
    public final ImageView ivEncryptAlbumAdd;
    @NonNull
    public final ImageView ivEncryptAlbumBack;
    @NonNull
    public final ImageView ivEncryptAlbumSearch;
    @NonNull
    public final LinearLayout llEncryptAlbumSort;
    @NonNull
    public final LinearLayout llEncryptAlbumSortType;
    /**
     * StkRecycleView and StkEvent1Container are stark library views, and the screen gets them
     * already typed, without casts.
     */
    @NonNull
    public final StkRecycleView rvEncryptAlbumList;
    @NonNull
    public final TextView tvEncryptAlbumNoData;
    @NonNull
    public final TextView tvEncryptAlbumSort;
    @NonNull
    public final TextView tvEncryptAlbumSortName;
    @NonNull
    public final TextView tvEncryptAlbumSortSize;
    @NonNull
    public final TextView tvEncryptAlbumSortTime;

    /**
     * _localFieldCount is passed through to ViewDataBinding. The view arguments come in the same
     * order as the fields, and each one is stored as given.
     */
    public ActivityEncryptAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , EditText etEncryptAlbumSearch
        , ImageView ivEncryptAlbumAdd
        , ImageView ivEncryptAlbumBack
        , ImageView ivEncryptAlbumSearch
        , LinearLayout llEncryptAlbumSort
        , LinearLayout llEncryptAlbumSortType
        , StkRecycleView rvEncryptAlbumList
        , TextView tvEncryptAlbumNoData
        , TextView tvEncryptAlbumSort
        , TextView tvEncryptAlbumSortName
        , TextView tvEncryptAlbumSortSize
        , TextView tvEncryptAlbumSortTime
    ) {
        // The base class keeps the component and root first; Java requires this call before the
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.etEncryptAlbumSearch = etEncryptAlbumSearch;
        this.ivEncryptAlbumAdd = ivEncryptAlbumAdd;
        this.ivEncryptAlbumBack = ivEncryptAlbumBack;
        this.ivEncryptAlbumSearch = ivEncryptAlbumSearch;
        this.llEncryptAlbumSort = llEncryptAlbumSort;
        this.llEncryptAlbumSortType = llEncryptAlbumSortType;
        this.rvEncryptAlbumList = rvEncryptAlbumList;
        this.tvEncryptAlbumNoData = tvEncryptAlbumNoData;
        this.tvEncryptAlbumSort = tvEncryptAlbumSort;
        this.tvEncryptAlbumSortName = tvEncryptAlbumSortName;
        this.tvEncryptAlbumSortSize = tvEncryptAlbumSortSize;
        this.tvEncryptAlbumSortTime = tvEncryptAlbumSortTime;
    }
}
