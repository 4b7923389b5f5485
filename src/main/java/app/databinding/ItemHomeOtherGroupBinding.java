package app.databinding;

import W5.n0_2;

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

/**
 * Holds the views of rv_item_home_other_group that callers use. Every field is final and set once,
 * so a binding stays tied to the single view tree it was built from.
 */
public final class ItemHomeOtherGroupBinding implements i1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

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

  public ItemHomeOtherGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counter, @NonNull TextView freeShipping, @NonNull ImageView groupImage,
      @NonNull TextView groupImageText, @NonNull TextView groupName, @NonNull TextView isCod,
      @NonNull ImageView isVerified, @NonNull TextView lastFeedName,
      @NonNull TextView lastFeedTime, @NonNull TextView margin, @NonNull ImageView marginIcon,
      @NonNull ImageView pin, @NonNull TextView salesDetails,
      @NonNull LinearLayout superCoinLayout, @NonNull TextView superCoinText,
      @NonNull TextView verifiedText) {
    this.rootView = rootView;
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

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params and the caller must
   * add rootView itself. Throws NullPointerException naming the first required ID whose lookup
   * returns null.
   */
  @NonNull
  public static ItemHomeOtherGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.rv_item_home_other_group, parent, false);
    // Set before each lookup so that, after a break, it holds the ID that failed and the message
    // can name it.
    int id;
    missingId: {
      // The barriers, cod_shipping_sale_parent, group_img_layout, the three return_policy views
      // and super_coin_icon are checked but never stored; removing any of them from the layout
      // still makes inflation fail.
      id = R.id.barrier_cod_shipping;
      Barrier barrierCodShipping = (Barrier) n0_2.d(id, root);
      if (barrierCodShipping == null) {
        break missingId;
      }

      id = R.id.barrier_counter;
      Barrier barrierCounter = (Barrier) n0_2.d(id, root);
      if (barrierCounter == null) {
        break missingId;
      }

      id = R.id.barrier_margin;
      Barrier barrierMargin = (Barrier) n0_2.d(id, root);
      if (barrierMargin == null) {
        break missingId;
      }

      id = R.id.barrier_return_policy;
      Barrier barrierReturnPolicy = (Barrier) n0_2.d(id, root);
      if (barrierReturnPolicy == null) {
        break missingId;
      }

      id = R.id.cod_shipping_sale_parent;
      FlexboxLayout codShippingSaleParent = (FlexboxLayout) n0_2.d(id, root);
      if (codShippingSaleParent == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = (TextView) n0_2.d(id, root);
      if (counter == null) {
        break missingId;
      }

      id = R.id.free_shipping;
      TextView freeShipping = (TextView) n0_2.d(id, root);
      if (freeShipping == null) {
        break missingId;
      }

      // The group_img and group_img_txt IDs fill the groupImage and groupImageText fields.
      id = R.id.group_img;
      ImageView groupImage = (ImageView) n0_2.d(id, root);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_img_layout;
      FrameLayout groupImgLayout = (FrameLayout) n0_2.d(id, root);
      if (groupImgLayout == null) {
        break missingId;
      }

      id = R.id.group_img_txt;
      TextView groupImgTxt = (TextView) n0_2.d(id, root);
      if (groupImgTxt == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = (TextView) n0_2.d(id, root);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.is_cod;
      TextView isCod = (TextView) n0_2.d(id, root);
      if (isCod == null) {
        break missingId;
      }

      id = R.id.is_verified;
      ImageView isVerified = (ImageView) n0_2.d(id, root);
      if (isVerified == null) {
        break missingId;
      }

      id = R.id.last_feed_name;
      TextView lastFeedName = (TextView) n0_2.d(id, root);
      if (lastFeedName == null) {
        break missingId;
      }

      id = R.id.last_feed_time;
      TextView lastFeedTime = (TextView) n0_2.d(id, root);
      if (lastFeedTime == null) {
        break missingId;
      }

      id = R.id.margin;
      TextView margin = (TextView) n0_2.d(id, root);
      if (margin == null) {
        break missingId;
      }

      id = R.id.margin_icon;
      ImageView marginIcon = (ImageView) n0_2.d(id, root);
      if (marginIcon == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = (ImageView) n0_2.d(id, root);
      if (pin == null) {
        break missingId;
      }

      id = R.id.return_policy;
      LinearLayout returnPolicy = (LinearLayout) n0_2.d(id, root);
      if (returnPolicy == null) {
        break missingId;
      }

      id = R.id.return_policy_icon;
      ImageView returnPolicyIcon = (ImageView) n0_2.d(id, root);
      if (returnPolicyIcon == null) {
        break missingId;
      }

      id = R.id.return_policy_text;
      TextView returnPolicyText = (TextView) n0_2.d(id, root);
      if (returnPolicyText == null) {
        break missingId;
      }

      id = R.id.sales_details;
      TextView salesDetails = (TextView) n0_2.d(id, root);
      if (salesDetails == null) {
        break missingId;
      }

      id = R.id.super_coin_icon;
      ImageView superCoinIcon = (ImageView) n0_2.d(id, root);
      if (superCoinIcon == null) {
        break missingId;
      }

      id = R.id.super_coin_layout;
      LinearLayout superCoinLayout = (LinearLayout) n0_2.d(id, root);
      if (superCoinLayout == null) {
        break missingId;
      }

      id = R.id.super_coin_text;
      TextView superCoinText = (TextView) n0_2.d(id, root);
      if (superCoinText == null) {
        break missingId;
      }

      id = R.id.verified_text;
      TextView verifiedText = (TextView) n0_2.d(id, root);
      if (verifiedText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ItemHomeOtherGroupBinding((ConstraintLayout) root, counter, freeShipping,
          groupImage, groupImgTxt, groupName, isCod, isVerified, lastFeedName, lastFeedTime, margin,
          marginIcon, pin, salesDetails, superCoinLayout, superCoinText, verifiedText);
    }
    // Reached only through a break, when one lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
