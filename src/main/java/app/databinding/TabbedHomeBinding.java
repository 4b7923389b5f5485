/*
 * Holds the views of several tabbed detail layouts behind one type. The large constructor stores
 * every slot as given, while bind builds the object for the catalog details screen from a real
 * view tree. bind finds each view by id through required, which fails fast with the missing
 * resource's name. It passes null for constructor slots that layout lacks, then fills the mutable
 * public fields that only this screen reads. Nested bindings (banner, progress view, the
 * WalletHistoryBinding toolbar) are built by their own bind methods on the view found for them,
 * and the getters at the end are aliases over the final fields.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.parts.BannerBinding;
import app.binding.parts.ProgressViewBinding;

public final class TabbedHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View rvMain;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView adjustmentTv;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final TextView calculatedAmount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView goodToClearNoDueText;

  @NonNull
  public final ConstraintLayout adjustmentRv;

  @NonNull
  public final TextView infoList;

  @NonNull
  public final RecyclerView giftCardListOption;

  @NonNull
  public final TextView noDue;

  @NonNull
  public final TextView noOrders;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView tabLine;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final BannerBinding banner;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final NestedScrollView cardLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TabLayout tabbedLayout;

  @NonNull
  public final TextView tabTitle;

  /**
   * A nested binding, not a view; bind builds it with WalletHistoryBinding.bind from the view with
   * id toolbar_view.
   */
  @NonNull
  public final WalletHistoryBinding toolbarLayout;

  @NonNull
  public final View recyclerView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView endIcon;

  /**
   * A nested binding; bind builds it from the view found under progress_view_bind.
   */
  @NonNull
  public final ProgressViewBinding progressView;

  // The catalog details screen's own views, under the names that it reads them by.
  public TextView amountText, captionText, codeText, countText, descText, detailText, hintText,
      infoText, labelText, noteText, priceText, dateText, promotionText, sectionText, statusText,
      tagText, titleText;

  /**
   * None of these trailing fields is final, and all start as null. Only bind assigns them, so an
   * object made directly with the constructor leaves every one of them null.
   */
  public ImageView badgeImage, iconImage, logoImage, pagerIcon;

  public RecyclerView bannerList, catalogList, gridList, itemsList, listView;

  /**
   * Typed as plain View, so callers cast to the concrete type they expect. toolbarView is the same
   * view that the nested toolbarLayout binding was bound from.
   */
  public View bottomLayout, contentLayout, dividerB, dividerC, dividerE, footerLayout,
      optionsLayout, primaryAction, secondaryAction, sizeDivider, toolbarView, footer2,
      leftPanel;

  /** The owner's introduction: a line of text beside the owner's picture. */
  public StateView stateView;

  /**
   * Pairs the two views bind finds under state_headline and state_avatar. Both are final, so the
   * owner's introduction changes by assigning a new StateView to stateView.
   */
  public static final class StateView {
    public final TextView headline;
    public final ImageView avatar;

    public StateView(@NonNull TextView headline, @NonNull ImageView avatar) {
      this.headline = headline;
      this.avatar = avatar;
    }
  }

  public TabbedHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View rvMain,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView bottom,
      @NonNull TextView adjustmentTv, @NonNull RecyclerView recyclerViewBottom,
      @NonNull TextView calculatedAmount, @NonNull TextView date,
      @NonNull TextView goodToClearNoDueText, @NonNull ConstraintLayout adjustmentRv,
      @NonNull TextView infoList, @NonNull RecyclerView giftCardListOption,
      @NonNull TextView noDue, @NonNull TextView noOrders, @NonNull ImageView actionView,
      @NonNull TextView note, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout amountLayout, @NonNull TextView rewardTv,
      @NonNull TextView statusTv, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView tabLine, @NonNull TextView totalText,
      @NonNull ConstraintLayout actionLayout, @NonNull BannerBinding banner,
      @NonNull ConstraintLayout tabLayout, @NonNull TextView summaryText,
      @NonNull NestedScrollView cardLayout, @NonNull TextView headerText,
      @NonNull ConstraintLayout summaryLayout, @NonNull ImageView statusIcon,
      @NonNull ProgressViewBinding progressView, @NonNull RecyclerView recyclerViewFilter,
      @NonNull TextView listTitle, @NonNull RecyclerView itemList,
      @NonNull TabLayout tabbedLayout, @NonNull TextView tabTitle,
      @NonNull WalletHistoryBinding toolbarLayout, @NonNull View recyclerView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull ViewPager2 viewPager,
      @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.bottomSheet = bottomSheet;
    this.bottom = bottom;
    this.adjustmentTv = adjustmentTv;
    this.recyclerViewBottom = recyclerViewBottom;
    this.calculatedAmount = calculatedAmount;
    this.date = date;
    this.goodToClearNoDueText = goodToClearNoDueText;
    this.adjustmentRv = adjustmentRv;
    this.infoList = infoList;
    this.giftCardListOption = giftCardListOption;
    this.noDue = noDue;
    this.noOrders = noOrders;
    this.actionView = actionView;
    this.note = note;
    this.detailsLayout = detailsLayout;
    this.amountLayout = amountLayout;
    this.rewardTv = rewardTv;
    this.statusTv = statusTv;
    this.title = title;
    this.subtitle = subtitle;
    this.tabLine = tabLine;
    this.totalText = totalText;
    this.actionLayout = actionLayout;
    this.banner = banner;
    this.tabLayout = tabLayout;
    this.summaryText = summaryText;
    this.cardLayout = cardLayout;
    this.headerText = headerText;
    this.summaryLayout = summaryLayout;
    this.statusIcon = statusIcon;
    this.recyclerViewFilter = recyclerViewFilter;
    this.listTitle = listTitle;
    this.itemList = itemList;
    this.tabbedLayout = tabbedLayout;
    this.tabTitle = tabTitle;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.viewPager = viewPager;
    this.endIcon = endIcon;
    this.progressView = progressView;
  }

  /**
   * Binds tabbed_home, the catalog details screen. That layout holds only the views the screen
   * reads; the constructor's slots that only the other layouts fill stay null.
   */
  @NonNull
  public static TabbedHomeBinding bind(@NonNull View rootView) {
    // The nested bindings and every required lookup are evaluated as constructor arguments, so a
    // missing id throws before any field is assigned. Slots the layout lacks get null.
    TabbedHomeBinding b = new TabbedHomeBinding((ConstraintLayout) rootView, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        (ConstraintLayout) required(rootView, com.jallarel.app.R.id.action_layout), null, null,
        (TextView) required(rootView, com.jallarel.app.R.id.summary_text),
        (NestedScrollView) required(rootView, com.jallarel.app.R.id.card_layout), null, null, null,
        ProgressViewBinding.bind(required(rootView, com.jallarel.app.R.id.progress_view_bind)), null, null, null,
        (TabLayout) required(rootView, com.jallarel.app.R.id.tabbed_layout), null,
        WalletHistoryBinding.bind(required(rootView, com.jallarel.app.R.id.toolbar_view)), null, null, null, null,
        null, null, (ViewPager2) required(rootView, com.jallarel.app.R.id.view_pager), null);
    // These assignments happen after construction because the constructor has no slots for them.
    // If any lookup throws, bind exits and the partly filled object is never returned.
    b.amountText = (TextView) required(rootView, com.jallarel.app.R.id.amount_text);
    b.captionText = (TextView) required(rootView, com.jallarel.app.R.id.caption_text);
    b.codeText = (TextView) required(rootView, com.jallarel.app.R.id.code_text);
    b.countText = (TextView) required(rootView, com.jallarel.app.R.id.count_text);
    b.descText = (TextView) required(rootView, com.jallarel.app.R.id.desc_text);
    b.detailText = (TextView) required(rootView, com.jallarel.app.R.id.detail_text);
    b.hintText = (TextView) required(rootView, com.jallarel.app.R.id.hint_text);
    b.infoText = (TextView) required(rootView, com.jallarel.app.R.id.info_text);
    b.labelText = (TextView) required(rootView, com.jallarel.app.R.id.label_text);
    b.noteText = (TextView) required(rootView, com.jallarel.app.R.id.note_text);
    b.priceText = (TextView) required(rootView, com.jallarel.app.R.id.price_text);
    b.dateText = (TextView) required(rootView, com.jallarel.app.R.id.date_text);
    b.promotionText = (TextView) required(rootView, com.jallarel.app.R.id.promotion_text);
    b.sectionText = (TextView) required(rootView, com.jallarel.app.R.id.section_text);
    b.statusText = (TextView) required(rootView, com.jallarel.app.R.id.status_text);
    b.tagText = (TextView) required(rootView, com.jallarel.app.R.id.tag_text);
    b.titleText = (TextView) required(rootView, com.jallarel.app.R.id.title_text);
    b.badgeImage = (ImageView) required(rootView, com.jallarel.app.R.id.badge_image);
    b.iconImage = (ImageView) required(rootView, com.jallarel.app.R.id.icon_image);
    b.logoImage = (ImageView) required(rootView, com.jallarel.app.R.id.logo_image);
    b.pagerIcon = (ImageView) required(rootView, com.jallarel.app.R.id.pager_icon);
    b.bannerList = (RecyclerView) required(rootView, com.jallarel.app.R.id.banner_list);
    b.catalogList = (RecyclerView) required(rootView, com.jallarel.app.R.id.catalog_list);
    b.gridList = (RecyclerView) required(rootView, com.jallarel.app.R.id.grid_list);
    b.itemsList = (RecyclerView) required(rootView, com.jallarel.app.R.id.items_list);
    b.listView = (RecyclerView) required(rootView, com.jallarel.app.R.id.list_view);
    b.bottomLayout = required(rootView, com.jallarel.app.R.id.bottom_layout);
    b.contentLayout = required(rootView, com.jallarel.app.R.id.content_layout);
    b.dividerB = required(rootView, com.jallarel.app.R.id.divider_b);
    b.dividerC = required(rootView, com.jallarel.app.R.id.divider_c);
    b.dividerE = required(rootView, com.jallarel.app.R.id.divider_e);
    b.footerLayout = required(rootView, com.jallarel.app.R.id.footer_layout);
    b.optionsLayout = required(rootView, com.jallarel.app.R.id.options_layout);
    b.primaryAction = required(rootView, com.jallarel.app.R.id.primary_action);
    b.secondaryAction = required(rootView, com.jallarel.app.R.id.secondary_action);
    b.sizeDivider = required(rootView, com.jallarel.app.R.id.size_divider);
    // Looks up toolbar_view a second time. This yields the same view the nested binding was bound
    // from, kept here as a plain View.
    b.toolbarView = required(rootView, com.jallarel.app.R.id.toolbar_view);
    b.footer2 = required(rootView, com.jallarel.app.R.id.footer2);
    b.leftPanel = required(rootView, com.jallarel.app.R.id.left_panel);
    // Both views must exist; the StateView is created only after both lookups succeed.
    b.stateView = new StateView((TextView) required(rootView, com.jallarel.app.R.id.state_headline),
        (ImageView) required(rootView, com.jallarel.app.R.id.state_avatar));
    return b;
  }

  /**
   * Uses View.findViewById, which also matches rootView itself, and throws NullPointerException
   * naming the resource when nothing is found. The name comes from getResourceName, which throws
   * Resources.NotFoundException if id is not a known resource.
   */
  private static View required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The names that the catalog details screen reads these views by.
  public ViewPager2 getPager() {
    // After bind this is never null, because view_pager is a required lookup; after direct
    // construction it is whatever the caller passed.
    return viewPager;
  }

  public TabLayout getTabBar() {
    return tabbedLayout;
  }

  public NestedScrollView getScrollView() {
    return cardLayout;
  }

  /**
   * Returns the same object as getRoot.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public WalletHistoryBinding getPageBinding() {
    // getPageBinding and getCartLayout return the same nested binding object, so anything set
    // through one is seen through the other.
    return toolbarLayout;
  }

  public WalletHistoryBinding getCartLayout() {
    return toolbarLayout;
  }
}
