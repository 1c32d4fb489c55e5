/*
 * Declares, as final fields, the five views of the video speed layout that are reached by id. The
 * generated subclass finds each view and passes it to the constructor, which gives the binding
 * parts to ViewDataBinding and then stores the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the views of the video speed layout.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoSpeedBack;

  @NonNull
  public final ImageView ivVideoSpeedSave;

  @NonNull
  public final TextView tvVideoSpeed1;

  @NonNull
  public final TextView tvVideoSpeed2;

  /**
   * MyFullScreen adds only constructors to VideoView, so every VideoView playback call works
   * directly on this field.
   */
  @NonNull
  public final MyFullScreen videoView;

  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoSpeedBack, ImageView ivVideoSpeedSave, TextView tvVideoSpeed1,
      TextView tvVideoSpeed2, MyFullScreen videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoSpeedBack = ivVideoSpeedBack;
    this.ivVideoSpeedSave = ivVideoSpeedSave;
    this.tvVideoSpeed1 = tvVideoSpeed1;
    this.tvVideoSpeed2 = tvVideoSpeed2;
    this.videoView = videoView;
  }
}
