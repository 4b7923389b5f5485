/*
 * Binds the dealership purchase screen. `inflate` builds fragment_group_dealership_purchase and
 * hands its root to `bind`, which looks up each required child in turn. `bind` keeps the id of the
 * current lookup in one variable, so when a lookup returns null it can leave the labeled block and
 * report exactly that id. Only when all eight views are found does it cast the root to
 * LinearLayout and build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * The dealership screen (fragment_group_dealership_purchase): the plan text, the wallet label, the
 * pay hint and button, and the payment options list with its label.
 */
public final class FragmentGroupDealershipPurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dealershipText;

  /**
   * Looked up from the wallet_amount id.
   */
  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final TextView payHint;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView payLabel;

  @NonNull
  public final RecyclerView paymentList;

  /**
   * Looked up from dealership_button; it is a TextView, not a Button.
   */
  @NonNull
  public final TextView growGroupButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentGroupDealershipPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealershipText, @NonNull TextView walletLabel, @NonNull TextView payHint,
      @NonNull Button payButton, @NonNull TextView payLabel, @NonNull RecyclerView paymentList,
      @NonNull TextView growGroupButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dealershipText = dealershipText;
    this.walletLabel = walletLabel;
    this.payHint = payHint;
    this.payButton = payButton;
    this.payLabel = payLabel;
    this.paymentList = paymentList;
    this.growGroupButton = growGroupButton;
    this.progressBar = progressBar;
  }

  /**
   * Returns LinearLayout rather than View, which a covariant override of the ViewBinding method
   * allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDealershipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout params here. With attachToParent true it must be non-null,
    // because `addView` is then called on it.
    View root = inflater.inflate(LayoutIds.fragment_group_dealership_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first missing view ends the lookups and names itself in the exception. */
  @NonNull
  public static FragmentGroupDealershipPurchaseBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves the id of the failing view behind. It is assigned
    // on every path that reaches the break, so the read after the block is definite.
    int id;
    // Leaving this block by break means a view was missing. Control cannot fall off its end,
    // because the block closes with a return.
    missingId: {
      id = ViewIds.dealership_text;
      TextView dealershipText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipText == null) {
        break missingId;
      }
      id = ViewIds.wallet_amount;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }
      id = ViewIds.payment_info_title;
      TextView payHint = ViewBindings.findChildViewById(rootView, id);
      if (payHint == null) {
        break missingId;
      }
      id = ViewIds.pay_now;
      // findChildViewById is generic, so the declared type drives the cast. A view of another type
      // throws ClassCastException instead of reaching the null check.
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      id = ViewIds.paymentTittle;
      TextView payLabel = ViewBindings.findChildViewById(rootView, id);
      if (payLabel == null) {
        break missingId;
      }
      id = ViewIds.payment_options;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }
      id = ViewIds.dealership_button;
      TextView growGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (growGroupButton == null) {
        break missingId;
      }
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after every child has been found.
      return new FragmentGroupDealershipPurchaseBinding((LinearLayout) rootView, dealershipText,
          walletLabel, payHint, payButton, payLabel, paymentList, growGroupButton, progressBar);
    }
    // For example, if wallet_amount is absent, `id` still holds ViewIds.wallet_amount and the
    // message ends with that id's resource name; the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
