/*
 * Holds one account list row built from an ImageTextBinding, keeping adapter and binding together
 * and sending taps on the whole row to a PaymentOptionClickListener.
 */
package app.payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding;

import com.jallarel.app.view.account.AccountAdapter;

public final class AccountItemViewHolder extends RecyclerView.ViewHolder {

    public final AccountAdapter adapter;
    public final ImageTextBinding binding;

    public AccountItemViewHolder(AccountAdapter accountAdapter, ImageTextBinding imageTextBinding) {
        super(imageTextBinding.rootView);
        this.adapter = accountAdapter;
        this.binding = imageTextBinding;
        // The listener gets the holder's adapter and code 1, the same pair AccountGroupViewHolder
        // passes.
        this.itemView.setOnClickListener(new PaymentOptionClickListener(accountAdapter, 1));
    }
}
