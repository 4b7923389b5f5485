package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate of its own and is built only from views passed in. Both constructors set the same
 * four fields, chosen by argument type order.
 */
public final class ImageTextItemBinding implements ViewBinding {

    public ImageTextItemBinding(ConstraintLayout rootView, ImageView firstImage, TextView titleText, ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.titleText = titleText;
        this.secondImage = secondImage;
    }

    public ImageTextItemBinding(ConstraintLayout rootView, ImageView firstImage, ImageView secondImage, TextView titleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }

    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView secondImage;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
