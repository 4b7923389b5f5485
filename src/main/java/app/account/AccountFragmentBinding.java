package app.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Shared by several layouts. The eight-view constructor and the field setters fill the seven
 * slots after the root in order (webView … rangePaint); the rows name the slots by their own
 * views through the getters below. inflate and bind fill the list-screen fields of fragment_account.
 */
public final class AccountFragmentBinding implements ViewBinding {
  public View rootView;
  public View webView;
  public View todayStyle;
  public View infoSubText;
  public View yearSelectedStyle;
  public View yearTodayStyle;
  public View invalidDayStyle;
  /** Object, not View, because one screen keeps its toolbar binding here. */
  public Object rangePaint;

  public Toolbar toolbar;
  public ProgressBar progressBar;
  public SwipeRefreshLayout swipeRefreshLayout;
  public RecyclerView recyclerView;
  public FloatingActionButton fab;
  public View emptyStateLayout;

  public AccountFragmentBinding() {
  }

  public AccountFragmentBinding(@NonNull View rootView, @NonNull View webView,
      @NonNull View todayStyle, @NonNull View infoSubText, @NonNull View yearSelectedStyle,
      @NonNull View yearTodayStyle, @NonNull View invalidDayStyle, @NonNull Object rangePaint) {
    this.rootView = rootView;
    this.webView = webView;
    this.todayStyle = todayStyle;
    this.infoSubText = infoSubText;
    this.yearSelectedStyle = yearSelectedStyle;
    this.yearTodayStyle = yearTodayStyle;
    this.invalidDayStyle = invalidDayStyle;
    this.rangePaint = rangePaint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public View getYearStyle() { return infoSubText; }

  // The list screens' names for their views.
  public SwipeRefreshLayout getSwipe() { return swipeRefreshLayout; }
  public RecyclerView getPaymentOptions() { return recyclerView; }
  public RecyclerView getRvCommonSearch() { return recyclerView; }
  public View getEmptyState() { return emptyStateLayout; }

  // followed_seller_item's names for the slots.
  public View getActionContainer() { return webView; }
  public View getActionText() { return todayStyle; }
  public View getLogoImage() { return infoSubText; }
  public View getGroupNameText() { return yearSelectedStyle; }
  public View getContentLayout() { return yearTodayStyle; }
  public View getOptionButton() { return invalidDayStyle; }
  public Object getLastCatalogText() { return rangePaint; }

  // The group rating row's names for the slots.
  /**
   * rv_online_payment (AccountAdapter's online rows): root, chipRecommended, header, iconImg, main,
   * paymentOptionName, viewMore and walletAmount in the constructor's order; WalletViewHolder reads
   * them as p, s, t, u and v.
   */
  public TextView getChipRecommended() { return (TextView) webView; }
  public TextView getHeader() { return (TextView) todayStyle; }
  public ImageView getViewMore() { return (ImageView) invalidDayStyle; }
  public View getP() { return rootView; }
  public View getS() { return infoSubText; }
  public View getT() { return yearSelectedStyle; }
  public View getU() { return yearTodayStyle; }
  public Object getV() { return rangePaint; }

  public View getRateDate() { return webView; }
  public View getRatingText() { return todayStyle; }
  public View getReplyText() { return infoSubText; }
  public View getReplyTextLl() { return yearSelectedStyle; }
  public View getReviewText() { return yearTodayStyle; }
  public View getUserImg() { return invalidDayStyle; }
  public Object getUserName() { return rangePaint; }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(LayoutIds.fragment_account, parent, false));
  }

  /** Binds a list screen: toolbar, progress bar, swipe layout with its list, button and empty state. */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }
      id = ViewIds.payment_options;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = ViewIds.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The account screen shows its list area and its loading bar under the slot names.
      AccountFragmentBinding binding = new AccountFragmentBinding(rootView, list, swipe,
          null, null, progressBar, null, toolbar);
      binding.toolbar = toolbar;
      binding.progressBar = progressBar;
      binding.swipeRefreshLayout = swipe;
      binding.recyclerView = list;
      binding.fab = fab;
      binding.emptyStateLayout = emptyState;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
