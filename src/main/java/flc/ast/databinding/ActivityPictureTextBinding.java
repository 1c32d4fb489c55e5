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

/**
 * Holds non-null references to the picture text screen's views, passed in by the generated
 * subclass.
 */
public abstract class ActivityPictureTextBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final EditText pictureTextEdit;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RoundImageView pictureImage;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final RelativeLayout pictureTextView;
    @NonNull
    public final StkRecycleView colorList;
    @NonNull
    public final TextStickerView stickerView;
    /**
     * The third argument is the count of observable fields to watch; the subclass passes 0.
     */
    public ActivityPictureTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , EditText pictureTextEdit
        , ImageView backButton
        , RoundImageView pictureImage
        , ImageView saveButton
        , RelativeLayout pictureTextView
        , StkRecycleView colorList
        , TextStickerView stickerView
    ) {
        // The base class has to be built before the view fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pictureTextEdit = pictureTextEdit;
        this.backButton = backButton;
        this.pictureImage = pictureImage;
        this.saveButton = saveButton;
        this.pictureTextView = pictureTextView;
        this.colorList = colorList;
        this.stickerView = stickerView;
    }

}
