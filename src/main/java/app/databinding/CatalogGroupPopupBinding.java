/*
 * Inflates the rv_catalog_group_popup_helpline_new layout and wraps its ConstraintLayout root, 22
 * of its child views and a nested BannerBinding in one object. inflate looks up 36 ids under the
 * root in a fixed order. The first id it cannot find ends the search, and that id is turned into a
 * resource name for the NullPointerException it throws. Thirteen of the looked-up views are not
 * passed to the constructor, but each of them must still be present for inflate to succeed.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.R;
import app.binding.parts.BannerBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CatalogGroupPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView brandInfo;

  @NonNull
  public final TextView brandLocation;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final TextView catalogCount;

  @NonNull
  public final TextView cod;

  @NonNull
  public final TextView dispatchTime;

  @NonNull
  public final TextView factoryPrice;

  @NonNull
  public final TextView freeShipping;

  @NonNull
  public final TextView groupDesc;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupRating;

  @NonNull
  public final TextView groupRatingNumbers;

  @NonNull
  public final TextView groupResellers;

  /**
   * A nested binding, built in inflate from the child view with id manuDetailsLay, rather than
   * that view itself.
   */
  @NonNull
  public final BannerBinding manuDetailsLay;

  @NonNull
  public final LinearLayout offerLay;

  @NonNull
  public final TextView ordersCount;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final TextView responseTime;

  @NonNull
  public final TextView returns;

  @NonNull
  public final ConstraintLayout stats;

  @NonNull
  public final TextView updateCart;

  /**
   * A plain View, not cast to any widget type, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View view7;

  /**
   * Stores the arguments as given, without any lookup or check; inflate is the path that verifies
   * every view exists before calling it. Seventeen parameters are TextViews, so argument order
   * alone decides which view lands in which field, and a swap still compiles.
   */
  public CatalogGroupPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomText,
      @NonNull TextView brandInfo, @NonNull TextView brandLocation,
      @NonNull ConstraintLayout buttons, @NonNull TextView catalogCount, @NonNull TextView cod,
      @NonNull TextView dispatchTime, @NonNull TextView factoryPrice,
      @NonNull TextView freeShipping, @NonNull TextView groupDesc,
      @NonNull TextView groupName, @NonNull TextView groupRating,
      @NonNull TextView groupRatingNumbers, @NonNull TextView groupResellers,
      @NonNull BannerBinding manuDetailsLay, @NonNull LinearLayout offerLay,
      @NonNull TextView ordersCount, @NonNull ImageView profilePic,
      @NonNull TextView responseTime, @NonNull TextView returns,
      @NonNull ConstraintLayout stats, @NonNull TextView updateCart, @NonNull View view7) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.brandInfo = brandInfo;
    this.brandLocation = brandLocation;
    this.buttons = buttons;
    this.catalogCount = catalogCount;
    this.cod = cod;
    this.dispatchTime = dispatchTime;
    this.factoryPrice = factoryPrice;
    this.freeShipping = freeShipping;
    this.groupDesc = groupDesc;
    this.groupName = groupName;
    this.groupRating = groupRating;
    this.groupRatingNumbers = groupRatingNumbers;
    this.groupResellers = groupResellers;
    this.manuDetailsLay = manuDetailsLay;
    this.offerLay = offerLay;
    this.ordersCount = ordersCount;
    this.profilePic = profilePic;
    this.responseTime = responseTime;
    this.returns = returns;
    this.stats = stats;
    this.updateCart = updateCart;
    this.view7 = view7;
  }

  @NonNull
  public static CatalogGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout params, and the
    // returned root is not added to parent here.
    View root = inflater.inflate(R.layout.rv_catalog_group_popup_helpline_new, parent, false);
    // id is set before every lookup, so when a lookup fails and breaks out, id still holds the id
    // of the view that was missing.
    int id;
    // Any break jumps past the return to the error path below. Finishing every lookup reaches the
    // return instead, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.bottomText;
      // The cast assumes the view with this id is a TextView. A different widget type under the id
      // throws ClassCastException here instead of the missing-view error.
      TextView bottomText = (TextView) ViewBindings.findChildViewById(root, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.brandInfo;
      TextView brandInfo = (TextView) ViewBindings.findChildViewById(root, id);
      if (brandInfo == null) {
        break missingId;
      }

      id = R.id.brandLocation;
      TextView brandLocation = (TextView) ViewBindings.findChildViewById(root, id);
      if (brandLocation == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.catalogCount;
      TextView catalogCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (catalogCount == null) {
        break missingId;
      }

      // The constructor takes neither catalogCountNumbers nor catalogCounta, yet both lookups
      // break on null. Removing either id from the layout therefore still makes inflate throw.
      id = R.id.catalogCountNumbers;
      TextView catalogCountNumbers = (TextView) ViewBindings.findChildViewById(root, id);
      if (catalogCountNumbers == null) {
        break missingId;
      }

      id = R.id.catalogCounta;
      TextView catalogCounta = (TextView) ViewBindings.findChildViewById(root, id);
      if (catalogCounta == null) {
        break missingId;
      }

      id = R.id.cod;
      TextView cod = (TextView) ViewBindings.findChildViewById(root, id);
      if (cod == null) {
        break missingId;
      }

      id = R.id.dispatchTime;
      TextView dispatchTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (dispatchTime == null) {
        break missingId;
      }

      id = R.id.factoryPrice;
      TextView factoryPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (factoryPrice == null) {
        break missingId;
      }

      id = R.id.freeShipping;
      TextView freeShipping = (TextView) ViewBindings.findChildViewById(root, id);
      if (freeShipping == null) {
        break missingId;
      }

      id = R.id.groupDesc;
      TextView groupDesc = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupRating;
      TextView groupRating = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.groupRatingNumbers;
      TextView groupRatingNumbers = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupRatingNumbers == null) {
        break missingId;
      }

      id = R.id.groupResellers;
      TextView groupResellers = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupResellers == null) {
        break missingId;
      }

      id = R.id.groupResellersNumbers;
      TextView groupResellersNumbers = (TextView) ViewBindings.findChildViewById(root, id);
      if (groupResellersNumbers == null) {
        break missingId;
      }

      id = R.id.imageLay;
      LinearLayout imageLay = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(root, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lay;
      ConstraintLayout lay = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.manuDetails;
      LinearLayout manuDetails = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (manuDetails == null) {
        break missingId;
      }

      id = R.id.manuDetailsLay;
      // Looked up as a plain View with no cast, because it is only handed on to
      // BannerBinding.bind.
      View manuDetailsLay = ViewBindings.findChildViewById(root, id);
      if (manuDetailsLay == null) {
        break missingId;
      }
      // Bound right after its own null check and before the remaining lookups. If a later id is
      // missing, this nested binding is built and then dropped when the exception is thrown.
      BannerBinding binding_manuDetailsLay = BannerBinding.bind(manuDetailsLay);

      id = R.id.offerLay;
      LinearLayout offerLay = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (offerLay == null) {
        break missingId;
      }

      id = R.id.ordersCount;
      TextView ordersCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (ordersCount == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ImageView profilePic = (ImageView) ViewBindings.findChildViewById(root, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.responseTime;
      TextView responseTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (responseTime == null) {
        break missingId;
      }

      id = R.id.returns;
      TextView returns = (TextView) ViewBindings.findChildViewById(root, id);
      if (returns == null) {
        break missingId;
      }

      id = R.id.stats;
      ConstraintLayout stats = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      // The layout id is update_cart while the field is updateCart. Renaming the id means changing
      // R.id.update_cart here, not the field.
      id = R.id.update_cart;
      TextView updateCart = (TextView) ViewBindings.findChildViewById(root, id);
      if (updateCart == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(root, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(root, id);
      if (view7 == null) {
        break missingId;
      }

      // Casts root to ConstraintLayout, so the layout's top element must be one. Only the 23 kept
      // results are passed, in the constructor's parameter order rather than the lookup order.
      return new CatalogGroupPopupBinding((ConstraintLayout) root, bottomText, brandInfo,
          brandLocation, buttons, catalogCount, cod, dispatchTime, factoryPrice, freeShipping,
          groupDesc, groupName, groupRating, groupRatingNumbers, groupResellers,
          binding_manuDetailsLay, offerLay, ordersCount, profilePic, responseTime, returns, stats,
          updateCart, view7);
    }
    // Resources.getResourceName turns the failed id into its package:type/entry name. For example,
    // if profilePic is absent, the block breaks with id equal to R.id.profilePic, and the message
    // ends with that entry's full name.
    String missingId = root.getResources().getResourceName(id);
    // inflate never returns null: it either returns a complete binding or throws, and a missing
    // view shows up as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same ConstraintLayout that inflate cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
