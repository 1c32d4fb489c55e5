/*
 * Gives the gallery picture screen's code direct references to its views: the picture list, the
 * empty-data text, the back and edit icons, and the edit bar with its collect, delete, encrypt and
 * share texts. A subclass finds each view in the inflated layout and passes it in. The constructor
 * sets up ViewDataBinding first and then stores each view in a final field, so a field never
 * changes to another view later.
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
 * Views of the gallery picture screen: list, empty text and the edit bar.
 */
public abstract class ActivityHomePictureBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivHomePictureBack;
    @NonNull
    public final ImageView ivHomePictureEdit;
    @NonNull
    public final LinearLayout llHomePictureEdit;
    @NonNull
    public final StkRecycleView rvHomePicture;
    @NonNull
    public final TextView tvHomePictureColl;
    @NonNull
    public final TextView tvHomePictureDelete;
    @NonNull
    public final TextView tvHomePictureEncrypt;
    @NonNull
    public final TextView tvHomePictureNoData;
    @NonNull
    public final TextView tvHomePictureShare;

    /**
     * Order matters: the five TextView parameters share one type, so a subclass that passes
     * tvHomePictureShare where tvHomePictureColl is expected still compiles but wires the wrong
     * text.
     */
    public ActivityHomePictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivHomePictureBack
        , ImageView ivHomePictureEdit
        , LinearLayout llHomePictureEdit
        , StkRecycleView rvHomePicture
        , TextView tvHomePictureColl
        , TextView tvHomePictureDelete
        , TextView tvHomePictureEncrypt
        , TextView tvHomePictureNoData
        , TextView tvHomePictureShare
    ) {
        // Passes the binding component, root and observable-field count on to ViewDataBinding,
        // which needs them before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivHomePictureBack = ivHomePictureBack;
        this.ivHomePictureEdit = ivHomePictureEdit;
        this.llHomePictureEdit = llHomePictureEdit;
        this.rvHomePicture = rvHomePicture;
        this.tvHomePictureColl = tvHomePictureColl;
        this.tvHomePictureDelete = tvHomePictureDelete;
        this.tvHomePictureEncrypt = tvHomePictureEncrypt;
        this.tvHomePictureNoData = tvHomePictureNoData;
        this.tvHomePictureShare = tvHomePictureShare;
    }
}
