/*
 * Holds the icon and name views of a payment-method row, taken from a StateHolder whose first slot
 * must be the row's root View, second an ImageView and fourth a TextView; the casts throw at
 * construction if a slot holds another type.
 */
package app.payment.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.StateHolder
import com.jallarel.app.view.account.AccountAdapter

class PaymentMethodViewHolder constructor(adapter:AccountAdapter, binding: StateHolder):RecyclerView.ViewHolder(binding.first as View){
    val adapter=adapter
    val binding=binding
    val iconImage=binding.second as ImageView
    val paymentOptionName=binding.fourth as TextView
}
