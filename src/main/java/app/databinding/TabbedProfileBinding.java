/*
 * Holds direct references to the views of an order details layout with tabs, a pager, a scrollable
 * summary and totals. The single constructor stores one argument per final field, so the object is
 * complete once created and its references never change afterwards. banner, progressView and
 * toolbarLayout hold nested bindings rather than views, and each exposes its own part of the tree.
 * getRoot hands back the constraint layout that contains everything else.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.parts.BannerBinding;
import app.binding.parts.ProgressViewBinding;

public final class TabbedProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final View divider1;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView checkOutTooltip;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final RecyclerView fullHistoryList;

  @NonNull
  public final TextView headerOrderId;

  @NonNull
  public final TextView headerStatusChip;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView infoList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout paymentLayout;

  /**
   * Nested binding; its views are reached through its own fields, not through this class.
   */
  @NonNull
  public final BannerBinding banner;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView summaryAmount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final ImageView totalIcon;

  /**
   * Nested binding for the progress part of the layout.
   */
  @NonNull
  public final ProgressViewBinding progressView;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final RecyclerView adjustmentList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabTitle;

  /**
   * Nested WalletHistoryBinding. Which of that class's layouts it wraps depends on how the caller
   * built it, so its wide fields must be cast with that in mind.
   */
  @NonNull
  public final WalletHistoryBinding toolbarLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider2;

  /**
   * Declared as plain View, unlike the TextView-typed textView fields, so callers must cast before
   * using text methods; textView6 is the same.
   */
  @NonNull
  public final View textView0;

  @NonNull
  public final View textView6;

  /**
   * Also a plain View; it must be cast before list-specific methods can be called.
   */
  @NonNull
  public final View orderPaymentList;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView endIcon;

  public TabbedProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottom,
      @NonNull View divider1, @NonNull ConstraintLayout bottomSheet,
      @NonNull TextView checkOutTooltip, @NonNull TextView detailsTitle,
      @NonNull RecyclerView fullHistoryList, @NonNull TextView headerOrderId,
      @NonNull TextView headerStatusChip, @NonNull TextView headerTitle,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView infoList,
      @NonNull RecyclerView itemList, @NonNull TextView orderDate, @NonNull ImageView orderIcon,
      @NonNull TextView paymentType, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView7, @NonNull ImageView statusIcon, @NonNull TextView textView8,
      @NonNull ConstraintLayout paymentLayout, @NonNull BannerBinding banner,
      @NonNull ConstraintLayout summaryLayout, @NonNull TextView summaryTitle,
      @NonNull TextView summaryAmount, @NonNull NestedScrollView scrollView,
      @NonNull TextView totalLabel, @NonNull ConstraintLayout totalLayout,
      @NonNull ImageView totalIcon, @NonNull ProgressViewBinding progressView,
      @NonNull TextView totalAmount, @NonNull RecyclerView adjustmentList,
      @NonNull TabLayout tabLayout, @NonNull TextView tabTitle,
      @NonNull WalletHistoryBinding toolbarLayout, @NonNull TextView footerText,
      @NonNull View divider2, @NonNull View textView0, @NonNull View textView6,
      @NonNull View orderPaymentList, @NonNull ViewPager2 viewPager,
      @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.divider1 = divider1;
    this.bottomSheet = bottomSheet;
    this.checkOutTooltip = checkOutTooltip;
    this.detailsTitle = detailsTitle;
    this.fullHistoryList = fullHistoryList;
    this.headerOrderId = headerOrderId;
    this.headerStatusChip = headerStatusChip;
    this.headerTitle = headerTitle;
    this.headerLayout = headerLayout;
    this.infoList = infoList;
    this.itemList = itemList;
    this.orderDate = orderDate;
    this.orderIcon = orderIcon;
    this.paymentType = paymentType;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.statusIcon = statusIcon;
    this.textView8 = textView8;
    this.paymentLayout = paymentLayout;
    this.banner = banner;
    this.summaryLayout = summaryLayout;
    this.summaryTitle = summaryTitle;
    this.summaryAmount = summaryAmount;
    this.scrollView = scrollView;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
    this.totalIcon = totalIcon;
    this.progressView = progressView;
    this.totalAmount = totalAmount;
    this.adjustmentList = adjustmentList;
    this.tabLayout = tabLayout;
    this.tabTitle = tabTitle;
    this.toolbarLayout = toolbarLayout;
    this.footerText = footerText;
    this.divider2 = divider2;
    this.textView0 = textView0;
    this.textView6 = textView6;
    this.orderPaymentList = orderPaymentList;
    this.viewPager = viewPager;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
