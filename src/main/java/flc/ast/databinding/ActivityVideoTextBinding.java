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
 * Holds the views of the video text screen (fields a to k, as the activity reads them).
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;
    @NonNull
    public final EditText b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final StkRecycleView g;
    @NonNull
    public final SeekBar h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextStickerView j;
    @NonNull
    public final MyFullScreen k;

    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container a
        , EditText b
        , ImageView c
        , ImageView d
        , ImageView e
        , ImageView f
        , StkRecycleView g
        , SeekBar h
        , TextView i
        , TextStickerView j
        , MyFullScreen k
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
