/*
 * Holds the views of one item in the home other-group list: a group header, three images, price
 * and coupon details, a comment area, like, share and WhatsApp actions, and a nested RecyclerView.
 * inflate creates the item from rv_item_home_other_group_new. It looks up 39 children by id and
 * keeps 25 of them in final fields, checking the rest for presence only. A missing child makes
 * inflate throw a NullPointerException naming the first missing id, and getRoot returns the
 * ConstraintLayout root.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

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

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class HomeOtherGroupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with id catalogName; most fields take the view whose id has the same
   * name.
   */
  @NonNull
  public final TextView catalogName;

  @NonNull
  public final TextView commentCount;

  /**
   * Filled from the view with id commentLay.
   */
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout couponDetails;

  @NonNull
  public final TextView coupons;

  /**
   * Filled from the view with id dicount.
   */
  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView firstImage;

  /**
   * groupLogo and groupName come from the group_logo and group_name ids.
   */
  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final TextView groupName;

  /**
   * The LinearLayout with id lay; a separate imageLay LinearLayout is looked up in inflate but not
   * kept.
   */
  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeAndShare;

  /**
   * A ConstraintLayout found under the id messege.
   */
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

  /**
   * Comes from the rv_social_catalog id; this binding sets no adapter or layout manager on it.
   */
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
   * Parameters run in the same order as the fields and as the argument list in inflate. Many
   * neighbouring parameters share a type (TextView or ImageView), so swapping two of them compiles
   * and silently binds the wrong view.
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

  @NonNull
  public static HomeOtherGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters, and the caller attaches
    // the returned root itself.
    View rootView = inflater.inflate(LayoutIds.rv_item_home_other_group_new, parent, false);
    // Every listed child has to be present; the first one missing is reported by its id.
    int id;
    // A break from any check leaves the labeled block with id set to the failing lookup; the
    // return inside the block is the only way out without an exception.
    missingId: {
      // arrow is required but not kept. The same holds for connectText, couponImage,
      // freeDeliveryView, imageLay, images, likesCount, newPrice, priceCut, priceInfo, shareCount,
      // view, view2 and view7. Removing any of them from the layout still makes inflate throw.
      id = ViewIds.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.catalogName;
      // If a child's id matches but its class differs from the cast type, this line throws
      // ClassCastException instead of the missing-view error; the same applies to every cast
      // lookup here.
      TextView catalogName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (catalogName == null) {
        break missingId;
      }

      id = ViewIds.commentCount;
      TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = ViewIds.commentLay;
      ConstraintLayout commentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = ViewIds.commentText;
      TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = ViewIds.connectText;
      TextView connectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = ViewIds.couponDetails;
      ConstraintLayout couponDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponDetails == null) {
        break missingId;
      }

      id = ViewIds.couponImage;
      ImageView couponImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = ViewIds.coupons;
      TextView coupons = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = ViewIds.dicount;
      TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = ViewIds.expireText;
      TextView expireText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = ViewIds.finalPrice;
      TextView finalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.freeDeliveryView;
      TextView freeDeliveryView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryView == null) {
        break missingId;
      }

      id = ViewIds.group_logo;
      ImageView groupLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = ViewIds.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = ViewIds.imageLay;
      LinearLayout imageLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLay == null) {
        break missingId;
      }

      id = ViewIds.images;
      ConstraintLayout images = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = ViewIds.lay;
      LinearLayout lay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = ViewIds.like;
      ImageView like = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = ViewIds.likeAndShare;
      TextView likeAndShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeAndShare == null) {
        break missingId;
      }

      id = ViewIds.likesCount;
      TextView likesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = ViewIds.messege;
      ConstraintLayout messege = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messege == null) {
        break missingId;
      }

      id = ViewIds.newPrice;
      ConstraintLayout newPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = ViewIds.option;
      ImageView option = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.priceCut;
      TextView priceCut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceCut == null) {
        break missingId;
      }

      id = ViewIds.priceGroup;
      ConstraintLayout priceGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = ViewIds.priceInfo;
      ImageView priceInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = ViewIds.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ViewIds.rv_social_catalog;
      RecyclerView rvSocialCatalog = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSocialCatalog == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.shareCount;
      TextView shareCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.view;
      // view, view2 and view7 are fetched without a cast, so any View subclass passes.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ViewIds.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = ViewIds.whatsapp;
      ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed. rootView is cast to ConstraintLayout, so the
      // layout's root must be one.
      return new HomeOtherGroupItemBinding((ConstraintLayout) rootView, catalogName, commentCount,
          commentLayout, commentText, couponDetails, coupons, discount, expireText, finalPrice,
          firstImage, groupLogo, groupName, lay, like, likeAndShare, messege, option, price,
          priceGroup, rating, rvSocialCatalog, secondImage, share, thirdImage, whatsapp);
    }
    // For example, if couponImage is the first absent child, id still holds ViewIds.couponImage
    // when the block is left. The message ends with that id's resource name, even if later
    // children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
