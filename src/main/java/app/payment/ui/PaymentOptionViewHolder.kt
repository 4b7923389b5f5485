/*
 * Holds the icon and name views of a payment-option row from a CatalogItemBinding, keeping the
 * adapter and binding for later binding code; the casts throw at construction if those views are
 * not an ImageView and a TextView.
 */
package app.payment.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.crash.events.CatalogItemBinding
import com.jallarel.app.view.account.AccountAdapter

class PaymentOptionViewHolder constructor(adapter:AccountAdapter, binding:CatalogItemBinding):RecyclerView.ViewHolder(binding.root){
    val adapter=adapter
    val binding=binding
    val iconImg=binding.iconImg as ImageView
    val paymentOptionName=binding.paymentOptionName as TextView
}
