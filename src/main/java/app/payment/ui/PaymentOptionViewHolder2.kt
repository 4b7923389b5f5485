package app.payment.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextItemBinding
import com.jallarel.app.view.account.AccountAdapter

class PaymentOptionViewHolder2(val accountView: AccountAdapter, binding: ImageTextItemBinding)
            : RecyclerView.ViewHolder(binding.root) {

    val nameText = binding.paymentOptionName
    val iconImage = binding.iconImg
    /**
     * Only the details button is wired here. The holder's option must be set on this listener at
     * bind time, or clicks do nothing.
     */
    val viewDetailsListener = PaymentOptionClickListener(accountView, DETAILS_CLICK)

    init { binding.viewDetails.setOnClickListener(viewDetailsListener) }
}
