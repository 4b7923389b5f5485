/*
 * Holds a ConstraintLayout root and 26 of its child views as final fields. No inflate or bind
 * method is declared, so an instance is built only by passing every view to the constructor in
 * order. The root is stored twice, as rootView and root, and getRoot returns rootView.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class GroupDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root, under the name the update row holder reads. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView overlayImage;

  /**
   * Takes no separate root argument. rootView fills both root fields, so the parameter list has
   * one fewer entry than there are fields. Twelve parameters are TextViews and eight are
   * ImageViews, so a swapped pair compiles and binds the wrong view.
   */
  public GroupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView badgeText,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView countText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView detailText,
      @NonNull TextView footerText, @NonNull TextView headerText, @NonNull TextView infoText,
      @NonNull ImageView badgeImage, @NonNull TextView labelText, @NonNull ImageView centerImage,
      @NonNull TextView priceText, @NonNull LinearLayout detailLayout,
      @NonNull ImageView iconImage, @NonNull TextView ratingText,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView leftImage,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleText, @NonNull RecyclerView itemList, @NonNull ImageView rightImage,
      @NonNull ImageView thumbImage, @NonNull ImageView closeImage,
      @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    // Assigns the same object reference as rootView, so a holder reading root and code calling
    // getRoot reach one view.
    this.root = rootView;
    this.actionText = actionText;
    this.badgeText = badgeText;
    this.actionLayout = actionLayout;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.infoText = infoText;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
    this.centerImage = centerImage;
    this.priceText = priceText;
    this.detailLayout = detailLayout;
    this.iconImage = iconImage;
    this.ratingText = ratingText;
    this.footerLayout = footerLayout;
    this.leftImage = leftImage;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.rightImage = rightImage;
    this.thumbImage = thumbImage;
    this.closeImage = closeImage;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, which is the same object as root.
    return rootView;
  }
}
