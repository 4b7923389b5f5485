package com.jallarel.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of rv_accounts_bank_account, a bank account row of the payment options: its enable button, status and two actions. */
public final class RvAccountsBankAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView viewDetails;

  @NonNull
  public final ImageView viewMore;

  public RvAccountsBankAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnable,
      @NonNull TextView status, @NonNull ImageView viewDetails, @NonNull ImageView viewMore) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.status = status;
    this.viewDetails = viewDetails;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
