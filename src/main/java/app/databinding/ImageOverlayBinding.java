/*
 * Binds a constraint layout that holds one image and exposes the root under two names. The
 * constructor sets rootView and rootLayout to the same object, so either can be used and they
 * never differ.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /** The root, under the name the group row holder reads. */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ImageOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
