/*
 * Holds a banner row of the account list and sends taps on the whole banner to an
 * AccountClickListener built with the adapter and code 12.
 */
package app.payment.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.BannerBinding;

import com.jallarel.app.view.account.AccountAdapter;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {

    public final BannerBinding binding;

    public ConstraintViewHolder(AccountAdapter accountAdapter, BannerBinding bannerBinding) {
        // The banner root is cast to ConstraintLayout, so a binding with any other root type fails
        // here with ClassCastException.
        super((ConstraintLayout) bannerBinding.rootView);
        this.binding = bannerBinding;
        this.itemView.setOnClickListener(new AccountClickListener(accountAdapter, 12));
    }
}
