package com.jallarel.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of rv_accounts_payment_gateway, the online payment row: its icon, name, status and enable button. */
public final class RvAccountsPaymentGatewayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView paymentOptionName;

  @NonNull
  public final TextView status;

  public RvAccountsPaymentGatewayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnable,
      @NonNull ImageView iconImg, @NonNull TextView paymentOptionName, @NonNull TextView status) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.iconImg = iconImg;
    this.paymentOptionName = paymentOptionName;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
