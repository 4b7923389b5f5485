/*
 * Holds the 28 views of a catalog card as final public fields, with the MaterialCardView rootView
 * as the root that getRoot hands back. No inflate or bind method is declared here, so an instance
 * exists only once a caller has found every view itself and passed all of them to the constructor
 * in its exact order. The getters at the end return the same view objects as the fields under a
 * second set of names, so a holder may use either name and still reach one view.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  /**
   * A second MaterialCardView nested in the card. It is a separate object from rootView, and
   * getShareBtnFrame returns it.
   */
  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout rowLayoutTwo;

  @NonNull
  public final LinearLayout rowLayoutThree;

  @NonNull
  public final LinearLayout rowLayoutFour;

  public CardLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ImageView badgeImage,
      @NonNull TextView actionText, @NonNull TextView badgeText, @NonNull RecyclerView itemList,
      @NonNull TextView countText, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull TextView labelText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull LinearLayout detailLayout, @NonNull TextView statusText,
      @NonNull ImageView iconImage, @NonNull ImageView thumbImage, @NonNull TextView titleText,
      @NonNull LinearLayout footerLayout, @NonNull ImageView arrowImage,
      @NonNull TextView infoText, @NonNull TextView quantityText, @NonNull TextView subtitleText,
      @NonNull TextView totalText, @NonNull TextView noteText,
      @NonNull MaterialCardView innerCard, @NonNull LinearLayout rowLayout,
      @NonNull LinearLayout rowLayoutTwo, @NonNull LinearLayout rowLayoutThree,
      @NonNull LinearLayout rowLayoutFour) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.actionText = actionText;
    this.badgeText = badgeText;
    this.itemList = itemList;
    this.countText = countText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.detailLayout = detailLayout;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.arrowImage = arrowImage;
    this.infoText = infoText;
    this.quantityText = quantityText;
    this.subtitleText = subtitleText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.innerCard = innerCard;
    this.rowLayout = rowLayout;
    this.rowLayoutTwo = rowLayoutTwo;
    this.rowLayoutThree = rowLayoutThree;
    this.rowLayoutFour = rowLayoutFour;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers can use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  // The catalog card's views under the names its holders read them by (rv_catalog's ids), in
  // constructor order.
  public ImageView getActionPopup() { return badgeImage; }
  /**
   * Each getter returns its field directly, so a view reached here is the same object as the
   * field. Text set through getBrandCatDiscountDetails appears in actionText.
   */
  public TextView getBrandCatDiscountDetails() { return actionText; }
  public TextView getBtnViewMore() { return badgeText; }
  public RecyclerView getCatalogImages() { return itemList; }
  public TextView getCatalogOffer() { return countText; }
  public TextView getCatalogPrice() { return detailText; }
  public TextView getCatalogTitle() { return footerText; }
  public TextView getCodFreeShipping() { return labelText; }
  public TextView getDealershipDetails() { return nameText; }
  public TextView getDispatchTime() { return priceText; }
  public LinearLayout getDownloadBtnFrame() { return detailLayout; }
  public TextView getFirstOrderVoucher() { return statusText; }
  public ImageView getGroupLogo() { return iconImage; }
  public ImageView getIsVerified() { return thumbImage; }
  public TextView getIsVisible() { return titleText; }
  public LinearLayout getLikeBtnFrame() { return footerLayout; }
  public ImageView getLikeImg() { return arrowImage; }
  public TextView getNumLikes() { return infoText; }
  public TextView getNumShares() { return quantityText; }
  public TextView getPostedTime() { return subtitleText; }
  public TextView getPrepaidDiscount() { return totalText; }
  public TextView getReturnsAccepted() { return noteText; }
  /**
   * Unlike the three share*Frame getters below, which return LinearLayouts, this one returns the
   * nested MaterialCardView innerCard, so callers receive the card type.
   */
  public MaterialCardView getShareBtnFrame() { return innerCard; }
  public LinearLayout getShareFacebookFrame() { return rowLayout; }
  public LinearLayout getShareOtherFrame() { return rowLayoutTwo; }
  public LinearLayout getShareResellmeFrame() { return rowLayoutThree; }
  public LinearLayout getViewReturnPopup() { return rowLayoutFour; }
}
