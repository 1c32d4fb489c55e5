package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the views of the video reverse screen (fields a to j, as the activity reads them).
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final SeekBar f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final MyFullScreen j;

    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container a
        , ImageView b
        , ImageView c
        , ImageView d
        , ImageView e
        , SeekBar f
        , TextView g
        , TextView h
        , TextView i
        , MyFullScreen j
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
    }
}
