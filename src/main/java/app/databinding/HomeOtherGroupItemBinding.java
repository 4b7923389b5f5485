package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinding;
import app.common.ViewLookup;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Typed references to the children of the home "other group" row. A binding returned by inflate
 * has every field set, because inflate throws rather than return one with a child missing.
 */
public final class HomeOtherGroupItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView catalogName;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout couponDetails;

  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeAndShare;

  @NonNull
  public final ConstraintLayout messege;

  @NonNull
  public final ImageView option;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceGroup;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RecyclerView rvSocialCatalog;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Arguments are stored as given, with no checks. They are matched by position, so swapping two
   * views of the same type (for example price and finalPrice) still compiles but wires the wrong
   * views.
   */
  public HomeOtherGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catalogName, @NonNull TextView commentCount,
      @NonNull ConstraintLayout commentLayout, @NonNull TextView commentText,
      @NonNull ConstraintLayout couponDetails, @NonNull TextView coupons,
      @NonNull TextView discount, @NonNull TextView expireText, @NonNull TextView finalPrice,
      @NonNull ImageView firstImage, @NonNull ImageView groupLogo, @NonNull TextView groupName,
      @NonNull LinearLayout lay, @NonNull ImageView like, @NonNull TextView likeAndShare,
      @NonNull ConstraintLayout messege, @NonNull ImageView option, @NonNull TextView price,
      @NonNull ConstraintLayout priceGroup, @NonNull TextView rating,
      @NonNull RecyclerView rvSocialCatalog, @NonNull ImageView secondImage,
      @NonNull ImageView share, @NonNull ImageView thirdImage, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.catalogName = catalogName;
    this.commentCount = commentCount;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.couponDetails = couponDetails;
    this.coupons = coupons;
    this.discount = discount;
    this.expireText = expireText;
    this.finalPrice = finalPrice;
    this.firstImage = firstImage;
    this.groupLogo = groupLogo;
    this.groupName = groupName;
    this.lay = lay;
    this.like = like;
    this.likeAndShare = likeAndShare;
    this.messege = messege;
    this.option = option;
    this.price = price;
    this.priceGroup = priceGroup;
    this.rating = rating;
    this.rvSocialCatalog = rvSocialCatalog;
    this.secondImage = secondImage;
    this.share = share;
    this.thirdImage = thirdImage;
    this.whatsapp = whatsapp;
  }

  /**
   * Inflates the row without attaching it. The caller, or the RecyclerView taking the holder, adds
   * rootView to a parent.
   */
  @NonNull
  public static HomeOtherGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout params for the root. A null parent
    // means the root gets none from it.
    View rootView = inflater.inflate(LayoutIds.rv_item_home_other_group_new, parent, false);
    // Every listed child has to be present; the first one missing is reported by its id.
    int id;
    // Every failed check breaks out to the throw below. Reaching the return means all lookups
    // succeeded.
    missingId: {
      // Some views, like this one, are looked up only so that inflation fails when the layout
      // lacks them. They are not passed to the binding. The others are connectText, couponImage,
      // freeDeliveryView, imageLay, images, likesCount, newPrice, priceCut, priceInfo, shareCount,
      // view, view2 and view7.
      id = ViewIds.arrow;
      // A child with this id but of another class fails here with ClassCastException, not with the
      // missing-view exception.
      ImageView arrow = (ImageView) ViewLookup.findChild(id, rootView);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.catalogName;
      TextView catalogName = (TextView) ViewLookup.findChild(id, rootView);
      if (catalogName == null) {
        break missingId;
      }

      id = ViewIds.commentCount;
      TextView commentCount = (TextView) ViewLookup.findChild(id, rootView);
      if (commentCount == null) {
        break missingId;
      }

      id = ViewIds.commentLay;
      ConstraintLayout commentLayout = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (commentLayout == null) {
        break missingId;
      }

      id = ViewIds.commentText;
      TextView commentText = (TextView) ViewLookup.findChild(id, rootView);
      if (commentText == null) {
        break missingId;
      }

      id = ViewIds.connectText;
      TextView connectText = (TextView) ViewLookup.findChild(id, rootView);
      if (connectText == null) {
        break missingId;
      }

      id = ViewIds.couponDetails;
      ConstraintLayout couponDetails = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (couponDetails == null) {
        break missingId;
      }

      id = ViewIds.couponImage;
      ImageView couponImage = (ImageView) ViewLookup.findChild(id, rootView);
      if (couponImage == null) {
        break missingId;
      }

      id = ViewIds.coupons;
      TextView coupons = (TextView) ViewLookup.findChild(id, rootView);
      if (coupons == null) {
        break missingId;
      }

      id = ViewIds.dicount;
      TextView discount = (TextView) ViewLookup.findChild(id, rootView);
      if (discount == null) {
        break missingId;
      }

      id = ViewIds.expireText;
      TextView expireText = (TextView) ViewLookup.findChild(id, rootView);
      if (expireText == null) {
        break missingId;
      }

      id = ViewIds.finalPrice;
      TextView finalPrice = (TextView) ViewLookup.findChild(id, rootView);
      if (finalPrice == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = (ImageView) ViewLookup.findChild(id, rootView);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.freeDeliveryView;
      TextView freeDeliveryView = (TextView) ViewLookup.findChild(id, rootView);
      if (freeDeliveryView == null) {
        break missingId;
      }

      id = ViewIds.group_logo;
      ImageView groupLogo = (ImageView) ViewLookup.findChild(id, rootView);
      if (groupLogo == null) {
        break missingId;
      }

      id = ViewIds.group_name;
      TextView groupName = (TextView) ViewLookup.findChild(id, rootView);
      if (groupName == null) {
        break missingId;
      }

      id = ViewIds.imageLay;
      LinearLayout imageLay = (LinearLayout) ViewLookup.findChild(id, rootView);
      if (imageLay == null) {
        break missingId;
      }

      id = ViewIds.images;
      ConstraintLayout images = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (images == null) {
        break missingId;
      }

      id = ViewIds.lay;
      LinearLayout lay = (LinearLayout) ViewLookup.findChild(id, rootView);
      if (lay == null) {
        break missingId;
      }

      id = ViewIds.like;
      ImageView like = (ImageView) ViewLookup.findChild(id, rootView);
      if (like == null) {
        break missingId;
      }

      id = ViewIds.likeAndShare;
      TextView likeAndShare = (TextView) ViewLookup.findChild(id, rootView);
      if (likeAndShare == null) {
        break missingId;
      }

      id = ViewIds.likesCount;
      TextView likesCount = (TextView) ViewLookup.findChild(id, rootView);
      if (likesCount == null) {
        break missingId;
      }

      id = ViewIds.messege;
      ConstraintLayout messege = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (messege == null) {
        break missingId;
      }

      id = ViewIds.newPrice;
      ConstraintLayout newPrice = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (newPrice == null) {
        break missingId;
      }

      id = ViewIds.option;
      ImageView option = (ImageView) ViewLookup.findChild(id, rootView);
      if (option == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView price = (TextView) ViewLookup.findChild(id, rootView);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.priceCut;
      TextView priceCut = (TextView) ViewLookup.findChild(id, rootView);
      if (priceCut == null) {
        break missingId;
      }

      id = ViewIds.priceGroup;
      ConstraintLayout priceGroup = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (priceGroup == null) {
        break missingId;
      }

      id = ViewIds.priceInfo;
      ImageView priceInfo = (ImageView) ViewLookup.findChild(id, rootView);
      if (priceInfo == null) {
        break missingId;
      }

      id = ViewIds.rating;
      TextView rating = (TextView) ViewLookup.findChild(id, rootView);
      if (rating == null) {
        break missingId;
      }

      id = ViewIds.rv_social_catalog;
      RecyclerView rvSocialCatalog = (RecyclerView) ViewLookup.findChild(id, rootView);
      if (rvSocialCatalog == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = (ImageView) ViewLookup.findChild(id, rootView);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.share;
      ImageView share = (ImageView) ViewLookup.findChild(id, rootView);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.shareCount;
      TextView shareCount = (TextView) ViewLookup.findChild(id, rootView);
      if (shareCount == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImage = (ImageView) ViewLookup.findChild(id, rootView);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.view;
      // Fetched as a plain View, so a child of any class is accepted.
      View view = ViewLookup.findChild(id, rootView);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewLookup.findChild(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = ViewIds.view7;
      View view7 = ViewLookup.findChild(id, rootView);
      if (view7 == null) {
        break missingId;
      }

      id = ViewIds.whatsapp;
      ImageView whatsapp = (ImageView) ViewLookup.findChild(id, rootView);
      if (whatsapp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root fails here.
      return new HomeOtherGroupItemBinding((ConstraintLayout) rootView, catalogName, commentCount,
          commentLayout, commentText, couponDetails, coupons, discount, expireText, finalPrice,
          firstImage, groupLogo, groupName, lay, like, likeAndShare, messege, option, price,
          priceGroup, rating, rvSocialCatalog, secondImage, share, thirdImage, whatsapp);
    }
    // The message carries the resource name (package:type/entry), not the numeric id. An id with
    // no resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
