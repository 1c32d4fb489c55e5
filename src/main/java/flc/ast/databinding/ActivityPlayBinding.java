/*
 * Holds the one player view of the full-screen play layout as a final field, set once by the
 * subclass that finds it in the layout.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the player of the full-screen play layout.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final MyFullScreen videoView;

  public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyFullScreen videoView) {
    // ViewDataBinding is set up first; the field is assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
