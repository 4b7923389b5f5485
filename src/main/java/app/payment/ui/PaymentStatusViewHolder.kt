/*
 * Keeps a status row's views and two resource colours. It attaches no listener itself, so
 * clickListener acts only once setPaymentOption is called on it and it is set on a view.
 */
package app.payment.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListRowBinding
import com.jallarel.app.R
import com.jallarel.app.view.account.AccountAdapter

class PaymentStatusViewHolder(val accountView: AccountAdapter, binding: ListRowBinding)
            : RecyclerView.ViewHolder(binding.root) {

    val enabledColor = accountView.context.resources.getColor(R.color.green_rating)
    val primaryColor = accountView.context.resources.getColor(R.color.color_primary)

    val iconImage = binding.iconImg
    val enableButton = binding.btnEnable
    val statusText = binding.status
    val nameText = binding.paymentOptionName
    val clickListener = PaymentOptionClickListener(accountView, ENABLE_CLICK)
}
