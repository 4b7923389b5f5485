/*
 * Inflates rv_item_home_other_group and keeps its ConstraintLayout root plus 16 child views.
 * inflate checks 26 ids under the root in a fixed order and throws a NullPointerException that
 * names the first one missing. The four barriers, the flexbox container, the image frame, the
 * return-policy views and the coin icon must all be present, but none of them is passed on. The
 * root is stored under two names, rootView and root.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

public final class ItemHomeOtherGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root view under the name the row holders pass to RecyclerView.ViewHolder. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView freeShipping;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupImageText;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView isCod;

  @NonNull
  public final ImageView isVerified;

  @NonNull
  public final TextView lastFeedName;

  @NonNull
  public final TextView lastFeedTime;

  @NonNull
  public final TextView margin;

  @NonNull
  public final ImageView marginIcon;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView salesDetails;

  @NonNull
  public final LinearLayout superCoinLayout;

  @NonNull
  public final TextView superCoinText;

  @NonNull
  public final TextView verifiedText;

  /**
   * Takes the root once and fills both rootView and root from it. Eleven parameters are TextViews
   * and four are ImageViews, so argument order alone ties each view to its field.
   */
  public ItemHomeOtherGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counter, @NonNull TextView freeShipping, @NonNull ImageView groupImage,
      @NonNull TextView groupImageText, @NonNull TextView groupName, @NonNull TextView isCod,
      @NonNull ImageView isVerified, @NonNull TextView lastFeedName,
      @NonNull TextView lastFeedTime, @NonNull TextView margin, @NonNull ImageView marginIcon,
      @NonNull ImageView pin, @NonNull TextView salesDetails,
      @NonNull LinearLayout superCoinLayout, @NonNull TextView superCoinText,
      @NonNull TextView verifiedText) {
    this.rootView = rootView;
    this.root = rootView;
    this.counter = counter;
    this.freeShipping = freeShipping;
    this.groupImage = groupImage;
    this.groupImageText = groupImageText;
    this.groupName = groupName;
    this.isCod = isCod;
    this.isVerified = isVerified;
    this.lastFeedName = lastFeedName;
    this.lastFeedTime = lastFeedTime;
    this.margin = margin;
    this.marginIcon = marginIcon;
    this.pin = pin;
    this.salesDetails = salesDetails;
    this.superCoinLayout = superCoinLayout;
    this.superCoinText = superCoinText;
    this.verifiedText = verifiedText;
  }

  @NonNull
  public static ItemHomeOtherGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout params, and the
    // returned root is not yet inside parent.
    View root = inflater.inflate(R.layout.rv_item_home_other_group, parent, false);
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break leaves this block and skips the return, which leads straight to the throw below.
    // Only a full run of lookups reaches the constructor.
    missingId: {
      id = R.id.barrier_cod_shipping;
      // Barriers are required even though none is stored: if the layout drops
      // barrier_cod_shipping, inflate throws and names that id. The id must also sit on a
      // ConstraintLayout Barrier, or the cast fails.
      Barrier barrierCodShipping = (Barrier) ViewBindings.findChildViewById(root, id);
      if (barrierCodShipping == null) {
        break missingId;
      }

      id = R.id.barrier_counter;
      Barrier barrierCounter = (Barrier) ViewBindings.findChildViewById(root, id);
      if (barrierCounter == null) {
        break missingId;
      }

      id = R.id.barrier_margin;
      Barrier barrierMargin = (Barrier) ViewBindings.findChildViewById(root, id);
      if (barrierMargin == null) {
        break missingId;
      }

      id = R.id.barrier_return_policy;
      Barrier barrierReturnPolicy = (Barrier) ViewBindings.findChildViewById(root, id);
      if (barrierReturnPolicy == null) {
        break missingId;
      }

      id = R.id.cod_shipping_sale_parent;
      // The cast requires the Flexbox library's FlexboxLayout under cod_shipping_sale_parent. Any
      // other layout class there throws ClassCastException instead of the missing-view error.
      FlexboxLayout codShippingSaleParent = (FlexboxLayout) ViewBindings.findChildViewById(root, id);
      if (codShippingSaleParent == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = (TextView) ViewBindings.findChildViewById(root, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.free_shipping;
      TextView freeShipping = (TextView) ViewBindings.findChildViewById(root, id);
      if (freeShipping == null) {
        break missingId;
      }

      // Layout ids are snake case and differ from the field names. group_img is stored as
      // groupImage, and group_img_txt below is stored as groupImageText.
      id = R.id.group_img;
      ImageView groupImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (groupImage == null) {
        break missingId;
      }

      // The FrameLayout around the image is checked for presence only, so removing
      // group_img_layout from the layout still fails inflate.
      id = R.id.group_img_layout;
      FrameLayout groupImgLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (groupImgLayout == null) {
        break missingId;
      }

      id = R.id.group_img_txt;
      TextView groupImgTxt = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupImgTxt == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.is_cod;
      TextView isCod = (TextView) ViewBindings.findChildViewById(root, id);
      if (isCod == null) {
        break missingId;
      }

      id = R.id.is_verified;
      ImageView isVerified = (ImageView) ViewBindings.findChildViewById(root, id);
      if (isVerified == null) {
        break missingId;
      }

      id = R.id.last_feed_name;
      TextView lastFeedName = (TextView) ViewBindings.findChildViewById(root, id);
      if (lastFeedName == null) {
        break missingId;
      }

      id = R.id.last_feed_time;
      TextView lastFeedTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (lastFeedTime == null) {
        break missingId;
      }

      id = R.id.margin;
      TextView margin = (TextView) ViewBindings.findChildViewById(root, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.margin_icon;
      ImageView marginIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (marginIcon == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = (ImageView) ViewBindings.findChildViewById(root, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.return_policy;
      LinearLayout returnPolicy = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (returnPolicy == null) {
        break missingId;
      }

      id = R.id.return_policy_icon;
      ImageView returnPolicyIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (returnPolicyIcon == null) {
        break missingId;
      }

      id = R.id.return_policy_text;
      TextView returnPolicyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (returnPolicyText == null) {
        break missingId;
      }

      id = R.id.sales_details;
      TextView salesDetails = (TextView) ViewBindings.findChildViewById(root, id);
      if (salesDetails == null) {
        break missingId;
      }

      id = R.id.super_coin_icon;
      ImageView superCoinIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (superCoinIcon == null) {
        break missingId;
      }

      id = R.id.super_coin_layout;
      LinearLayout superCoinLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (superCoinLayout == null) {
        break missingId;
      }

      id = R.id.super_coin_text;
      TextView superCoinText = (TextView) ViewBindings.findChildViewById(root, id);
      if (superCoinText == null) {
        break missingId;
      }

      id = R.id.verified_text;
      TextView verifiedText = (TextView) ViewBindings.findChildViewById(root, id);
      if (verifiedText == null) {
        break missingId;
      }

      // groupImgTxt goes into the groupImageText parameter. Arguments follow the constructor's
      // order, which skips the ten checked-only views.
      return new ItemHomeOtherGroupBinding((ConstraintLayout) root, counter, freeShipping,
          groupImage, groupImgTxt, groupName, isCod, isVerified, lastFeedName, lastFeedTime, margin,
          marginIcon, pin, salesDetails, superCoinLayout, superCoinText, verifiedText);
    }
    // If last_feed_time is missing, id equals R.id.last_feed_time at the break, and the message
    // ends with that entry's package:type/entry name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, the same object stored as root.
    return rootView;
  }
}
