package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.view.group.catalog.ProductCodeView;
import com.jsibbold.zoomage.ZoomageView;

/**
 * Binding of fragment_zoomed_product: the product's code, its zoomable image and the size and
 * quantity line. ZoomedProductFragment looks the views up and hands them in.
 */
public final class ZoomedProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductCodeView productCode;

  @NonNull
  public final ZoomageView productImage;

  @NonNull
  public final TextView sizeInfo;

  public ZoomedProductBinding(@NonNull ConstraintLayout rootView, @NonNull ProductCodeView productCode,
      @NonNull ZoomageView productImage, @NonNull TextView sizeInfo) {
    this.rootView = rootView;
    this.productCode = productCode;
    this.productImage = productImage;
    this.sizeInfo = sizeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
