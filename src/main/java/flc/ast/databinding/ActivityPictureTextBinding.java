/*
 * Holds final references to the picture text screen's views, from the event container and text
 * input to the text sticker view, so screen code can use them as fields. A subclass finds the
 * views and passes them in. This class stores them as given and forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPictureTextBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final EditText etPictureText;
    @NonNull
    public final ImageView ivPictureTextBack;
    @NonNull
    public final RoundImageView ivPictureTextImg;
    @NonNull
    public final ImageView ivPictureTextSave;
    @NonNull
    public final RelativeLayout rlPictureText;
    @NonNull
    public final StkRecycleView rvPictureTextColor;
    @NonNull
    public final TextStickerView tvPictureTextSticker;
    /**
     * Callers pass views by position in exactly this order. Reordering the parameters without
     * changing each call would put views in the wrong fields or make a caller's cast fail.
     */
    public ActivityPictureTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , EditText etPictureText
        , ImageView ivPictureTextBack
        , RoundImageView ivPictureTextImg
        , ImageView ivPictureTextSave
        , RelativeLayout rlPictureText
        , StkRecycleView rvPictureTextColor
        , TextStickerView tvPictureTextSticker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.etPictureText = etPictureText;
        this.ivPictureTextBack = ivPictureTextBack;
        this.ivPictureTextImg = ivPictureTextImg;
        this.ivPictureTextSave = ivPictureTextSave;
        this.rlPictureText = rlPictureText;
        this.rvPictureTextColor = rvPictureTextColor;
        this.tvPictureTextSticker = tvPictureTextSticker;
    }

}
