/*
 * Gives one album's screen direct references to its views: the round cover image, the image and
 * video count texts, the tab title, the data list with its empty text, the add, back and edit
 * icons, and the edit bar with collect, delete, encrypt and share texts. A subclass finds each
 * view in the inflated layout and passes it in. ViewDataBinding is set up first, and each view is
 * then kept in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of one album: cover, counts, list and the edit bar.
 */
public abstract class ActivityMyAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivMyAlbumAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMyAlbumEdit;
    @NonNull
    public final RoundImageView ivAlbumCover;
    @NonNull
    public final LinearLayout llAlbumEdit;
    @NonNull
    public final StkRecycleView rvAlbumData;
    @NonNull
    public final TextView tvMyAlbumColl;
    @NonNull
    public final TextView tvMyAlbumDelete;
    @NonNull
    public final TextView tvMyAlbumEncrypt;
    @NonNull
    public final TextView tvAlbumNoData;
    @NonNull
    public final TextView tvAlbumImageCount;
    @NonNull
    public final TextView tvAlbumVideoCount;
    @NonNull
    public final TextView tvMyAlbumShare;
    @NonNull
    public final TextView tvMyAlbumTabTitle;

    /**
     * Fifteen views are taken by position. The cover is a RoundImageView, so passing a plain
     * ImageView there fails to compile. The eight TextViews, however, can be swapped without
     * error; for example, the image and video count texts must stay in this order.
     */
    public ActivityMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivMyAlbumAdd
        , ImageView ivBack
        , ImageView ivMyAlbumEdit
        , RoundImageView ivAlbumCover
        , LinearLayout llAlbumEdit
        , StkRecycleView rvAlbumData
        , TextView tvMyAlbumColl
        , TextView tvMyAlbumDelete
        , TextView tvMyAlbumEncrypt
        , TextView tvAlbumNoData
        , TextView tvAlbumImageCount
        , TextView tvAlbumVideoCount
        , TextView tvMyAlbumShare
        , TextView tvMyAlbumTabTitle
    ) {
        // Starts ViewDataBinding with the binding component, root and observable-field count
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivMyAlbumAdd = ivMyAlbumAdd;
        this.ivBack = ivBack;
        this.ivMyAlbumEdit = ivMyAlbumEdit;
        this.ivAlbumCover = ivAlbumCover;
        this.llAlbumEdit = llAlbumEdit;
        this.rvAlbumData = rvAlbumData;
        this.tvMyAlbumColl = tvMyAlbumColl;
        this.tvMyAlbumDelete = tvMyAlbumDelete;
        this.tvMyAlbumEncrypt = tvMyAlbumEncrypt;
        this.tvAlbumNoData = tvAlbumNoData;
        this.tvAlbumImageCount = tvAlbumImageCount;
        this.tvAlbumVideoCount = tvAlbumVideoCount;
        this.tvMyAlbumShare = tvMyAlbumShare;
        this.tvMyAlbumTabTitle = tvMyAlbumTabTitle;
    }
}
