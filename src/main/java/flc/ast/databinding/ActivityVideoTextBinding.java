/*
 * Declares the eleven views of the video text screen as final fields: playback views, a seek bar,
 * a text field, a colour list and a text sticker view. The constructor hands the binding
 * component, root and local field count to ViewDataBinding, then stores each view it is given, so
 * the fields never change after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the views of the video text screen.
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    /**
     * etVideoText is an EditText, so typed text is read through getText(); nothing in this binding
     * copies it anywhere else.
     */
    @NonNull
    public final EditText etVideoText;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoScreen;
    @NonNull
    public final ImageView ivVideoTextBack;
    @NonNull
    public final ImageView ivVideoTextSave;
    @NonNull
    public final StkRecycleView rvColorList;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final TextStickerView txtStickerView;
    @NonNull
    public final MyFullScreen videoView;

    /**
     * Arguments come in field order, which is alphabetical by name, not in the slot order of the
     * layout's id table.
     */
    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , EditText etVideoText
        , ImageView ivVideoPlay
        , ImageView ivVideoScreen
        , ImageView ivVideoTextBack
        , ImageView ivVideoTextSave
        , StkRecycleView rvColorList
        , SeekBar sbVideo
        , TextView tvVideoTime
        , TextStickerView txtStickerView
        , MyFullScreen videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etVideoText = etVideoText;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoScreen = ivVideoScreen;
        this.ivVideoTextBack = ivVideoTextBack;
        this.ivVideoTextSave = ivVideoTextSave;
        this.rvColorList = rvColorList;
        this.sbVideo = sbVideo;
        this.tvVideoTime = tvVideoTime;
        this.txtStickerView = txtStickerView;
        this.videoView = videoView;
    }
}
