package app.binding.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of rv_decorator_video, a catalog's video tile: the frame whose background marks the
 * selection, and the image in it (read as image and as imageView).
 */
public final class RvDecoratorVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ImageView imageView;
  public final int kind;

  public RvDecoratorVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, int kind, boolean attached) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.imageView = image;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
