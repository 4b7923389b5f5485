/*
 * Holds one photo row of the price screen: the image plus title, subtitle and edit text for the
 * customer, reseller and WhatsApp price blocks. Each block is found inside its own
 * ConstraintLayout by the shared ids title, subTitle and editText. Each edit text gets a mode-0
 * PriceTextWatcher bound to the adapter, so typing writes into that adapter's photo list.
 */
package app.bridge

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.R

class ProductPriceViewHolder(val adapter : PhotoAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.image)
    /**
     * Lookups start from view.rootView, the top of the row's hierarchy, not from the row view
     * itself.
     */
    val customerTitle: TextView = view.rootView.findViewById<ConstraintLayout>(R.id.customerPriceLay).findViewById(R.id.title)
    val resellerTitle: TextView = view.rootView.findViewById<ConstraintLayout>(R.id.resellerPriceLay).findViewById(R.id.title)
    val whatsappTitle: TextView = view.rootView.findViewById<ConstraintLayout>(R.id.whatsappPriceLay).findViewById(R.id.title)
    val customerSubTitle: TextView = view.rootView.findViewById<ConstraintLayout>(R.id.customerPriceLay).findViewById(R.id.subTitle)
    val resellerSubTitle: TextView = view.rootView.findViewById<ConstraintLayout>(R.id.resellerPriceLay).findViewById(R.id.subTitle)
    val whatsappSubTitle: TextView = view.rootView.findViewById<ConstraintLayout>(R.id.whatsappPriceLay).findViewById(R.id.subTitle)
    val customerPriceEdit: EditText = view.rootView.findViewById<ConstraintLayout>(R.id.customerPriceLay).findViewById(R.id.editText)
    val resellerPriceEdit: EditText = view.rootView.findViewById<ConstraintLayout>(R.id.resellerPriceLay).findViewById(R.id.editText)
    val whatsappPriceEdit: EditText = view.rootView.findViewById<ConstraintLayout>(R.id.whatsappPriceLay).findViewById(R.id.editText)

    /**
     * Each watcher starts with priceType "" and position 0. Binding code must set them to
     * "customer", "reseller" or "whatsapp" and the row index, otherwise typing shows the error
     * toast.
     */
    val customerWatcher = PriceTextWatcher(adapter, 0)
    val resellerWatcher = PriceTextWatcher(adapter, 0)
    val whatsappWatcher = PriceTextWatcher(adapter, 0)
    /**
     * Listeners are added once per holder, so a recycled holder keeps the same three watchers and
     * rebinding changes only their fields.
     */
    init {
        customerPriceEdit.addTextChangedListener(customerWatcher)
        resellerPriceEdit.addTextChangedListener(resellerWatcher)
        whatsappPriceEdit.addTextChangedListener(whatsappWatcher)
    }
}
