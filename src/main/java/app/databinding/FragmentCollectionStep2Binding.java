/*
 * Inflates fragment_collection_step2 and binds its fields, plus a nested progress view binding, in
 * one pass. `inflate` builds the view tree, attaches it to `parent` if asked, and hands the root
 * to the private constructor. The constructor looks up each id through `find`, and the first
 * missing id throws, so no binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.parts.ProgressViewBinding;
import com.jallarel.app.R;

/**
 * Binding of fragment_collection_step2, the upload step with the images, the catalog name, the
 * stock note and extra state fields, the category, the dispatch time, the shipping or weight
 * fields and the coins per order.
 */
public final class FragmentCollectionStep2Binding implements ViewBinding {
  @NonNull
  public final View root;
  public final TextView category;
  public final AutoCompleteTextView dispatchTimeEdit;
  public final View bulkShipping;
  public final View bulkShippingSelected;
  public final View shippingCharge;
  public final EditText shippingChargeEdit;
  public final View weightPerProduct;
  public final EditText weightPerProductEdit;
  public final View coinsPerOrder;
  public final EditText coinsPerOrderEdit;
  public final RecyclerView collectionImages;
  public final View submitButton;
  public final View differentPrices;
  public final View sizeQuantityInfo;
  public final View uploadVideo;
  public final View uploadThumb;
  public final View prev;
  public final EditText groupRating;
  public final EditText groupRatingNumbers;
  public final EditText returns;
  public final ProgressViewBinding progressViewBind;

  /**
   * Lookups run in field order. The progress view is found like the others and then passed on to
   * ProgressViewBinding.bind.
   */
  private FragmentCollectionStep2Binding(View root) {
    this.root = root;
    this.category = find(root, R.id.category);
    this.dispatchTimeEdit = find(root, R.id.dispatch_time_edit);
    this.bulkShipping = find(root, R.id.bulk_shipping);
    this.bulkShippingSelected = find(root, R.id.bulk_shipping_selected);
    this.shippingCharge = find(root, R.id.shipping_charge);
    this.shippingChargeEdit = find(root, R.id.shipping_charge_edit);
    this.weightPerProduct = find(root, R.id.weight_per_product);
    this.weightPerProductEdit = find(root, R.id.weight_per_product_edit);
    this.coinsPerOrder = find(root, R.id.coins_per_order);
    this.coinsPerOrderEdit = find(root, R.id.coins_per_order_edit);
    this.collectionImages = find(root, R.id.collection_images);
    this.submitButton = find(root, R.id.submit_button);
    this.differentPrices = find(root, R.id.different_prices);
    this.sizeQuantityInfo = find(root, R.id.size_quantity_info);
    this.uploadVideo = find(root, R.id.upload_video);
    this.uploadThumb = find(root, R.id.upload_thumb);
    this.prev = find(root, R.id.prev);
    this.groupRating = find(root, R.id.groupRating);
    this.groupRatingNumbers = find(root, R.id.groupRatingNumbers);
    this.returns = find(root, R.id.returns);
    this.progressViewBind = ProgressViewBinding.bind(find(root, R.id.progress_view_bind));
  }

  /**
   * The cast is unchecked inside `find`. Because of erasure, the type check happens where the
   * result is assigned to a typed field, so an id bound to a view of the wrong type throws
   * ClassCastException in the constructor, not here.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) {
      // `getResourceName` gives the id in the form package:type/entry, so the message names the
      // exact view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return (T) view;
  }

  @NonNull
  public static FragmentCollectionStep2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so `parent` only supplies layout params; the explicit `addView`
    // below does any attaching. When attachToParent is true, `parent` must be non-null, since
    // `addView` is called on it.
    View root = inflater.inflate(R.layout.fragment_collection_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentCollectionStep2Binding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
