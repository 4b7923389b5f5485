/*
 * Holds one row of the account list built from a DateStatusRowBinding, keeping the adapter and
 * binding for later binding, and routes taps on the whole row to a PaymentOptionClickListener.
 */
package app.payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DateStatusRowBinding;

import com.jallarel.app.view.account.AccountAdapter;

public final class AccountGroupViewHolder extends RecyclerView.ViewHolder {

    public final AccountAdapter adapter;
    public final DateStatusRowBinding binding;

    public AccountGroupViewHolder(AccountAdapter accountAdapter, DateStatusRowBinding dateStatusRowBinding) {
        super(dateStatusRowBinding.rootView);
        this.adapter = accountAdapter;
        this.binding = dateStatusRowBinding;
        // The listener is built with the same adapter and code 1 as in AccountItemViewHolder.
        this.itemView.setOnClickListener(new PaymentOptionClickListener(accountAdapter, 1));
    }
}
