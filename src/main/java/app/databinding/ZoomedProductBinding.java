package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.view.group.catalog.ProductCodeView;
import com.jsibbold.zoomage.ZoomageView;

/** Binding of fragment_zoomed_product: the product code, the zoomable image and the size text. */
public final class ZoomedProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProductCodeView productCode;

  @NonNull
  public final ZoomageView productImage;

  @NonNull
  public final TextView sizeInfo;

  public ZoomedProductBinding(@NonNull ConstraintLayout root, @NonNull ProductCodeView productCode,
      @NonNull ZoomageView productImage, @NonNull TextView sizeInfo) {
    this.root = root;
    this.productCode = productCode;
    this.productImage = productImage;
    this.sizeInfo = sizeInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
