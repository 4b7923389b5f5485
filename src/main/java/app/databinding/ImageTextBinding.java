/*
 * Holds a ConstraintLayout root with one ImageView and one TextView, set once through the
 * constructor; root mirrors rootView, and the two getters hand out the image and title views under
 * the names an account adapter uses.
 */
package app.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /** The root under the name that the view holders read. */
  public final View root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    // root and rootView are the same object, so either name reaches the layout that getRoot
    // returns.
    this.root = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  /** rv_accounts_generic (AccountAdapter) names its views by their layout ids. */
  public ImageView getAccountsImage() { return imageView; }
  public TextView getPaymentOptionName() { return titleView; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
