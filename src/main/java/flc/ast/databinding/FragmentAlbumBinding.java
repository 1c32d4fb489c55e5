/*
 * Declares the seventeen views of the album tab as final fields: a search field and search button,
 * an add button, two kind layouts with two kind icons, a sort row and sort menu with three sort
 * texts, two lists and tvAlbumEmpty. The constructor gives ViewDataBinding the binding component,
 * root and local field count, then stores each view it receives; parameters and fields share
 * alphabetical order, so a caller must pass views in that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the album tab: search, public and private lists, sort menu.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final EditText etAlbumSearch;
    @NonNull
    public final ImageView ivAlbumAdd;
    @NonNull
    public final ImageView ivAlbumKind1;
    @NonNull
    public final ImageView ivAlbumKind2;
    @NonNull
    public final ImageView ivAlbumSearch;
    /**
     * llAlbumSort and llAlbumSortMenu are separate LinearLayouts; the three sort TextViews
     * tvAlbumSortTime, tvAlbumSortSize and tvAlbumSortName come after the menu in layout order.
     */
    @NonNull
    public final LinearLayout llAlbumSort;
    @NonNull
    public final LinearLayout llAlbumSortMenu;
    @NonNull
    public final RelativeLayout rlAlbumKind1;
    @NonNull
    public final RelativeLayout rlAlbumKind2;
    /**
     * Two StkRecycleView fields, one per list; alphabetical order puts the privacy list first here
     * even though the layout places it after the public one.
     */
    @NonNull
    public final StkRecycleView rvAlbumPrivacy;
    @NonNull
    public final StkRecycleView rvAlbumPublic;
    @NonNull
    public final TextView tvAlbumEmpty;
    @NonNull
    public final TextView tvAlbumSort;
    @NonNull
    public final TextView tvAlbumSortName;
    @NonNull
    public final TextView tvAlbumSortSize;
    @NonNull
    public final TextView tvAlbumSortTime;

    public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , EditText etAlbumSearch
        , ImageView ivAlbumAdd
        , ImageView ivAlbumKind1
        , ImageView ivAlbumKind2
        , ImageView ivAlbumSearch
        , LinearLayout llAlbumSort
        , LinearLayout llAlbumSortMenu
        , RelativeLayout rlAlbumKind1
        , RelativeLayout rlAlbumKind2
        , StkRecycleView rvAlbumPrivacy
        , StkRecycleView rvAlbumPublic
        , TextView tvAlbumEmpty
        , TextView tvAlbumSort
        , TextView tvAlbumSortName
        , TextView tvAlbumSortSize
        , TextView tvAlbumSortTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etAlbumSearch = etAlbumSearch;
        this.ivAlbumAdd = ivAlbumAdd;
        this.ivAlbumKind1 = ivAlbumKind1;
        this.ivAlbumKind2 = ivAlbumKind2;
        this.ivAlbumSearch = ivAlbumSearch;
        this.llAlbumSort = llAlbumSort;
        this.llAlbumSortMenu = llAlbumSortMenu;
        this.rlAlbumKind1 = rlAlbumKind1;
        this.rlAlbumKind2 = rlAlbumKind2;
        this.rvAlbumPrivacy = rvAlbumPrivacy;
        this.rvAlbumPublic = rvAlbumPublic;
        this.tvAlbumEmpty = tvAlbumEmpty;
        this.tvAlbumSort = tvAlbumSort;
        this.tvAlbumSortName = tvAlbumSortName;
        this.tvAlbumSortSize = tvAlbumSortSize;
        this.tvAlbumSortTime = tvAlbumSortTime;
    }
}
