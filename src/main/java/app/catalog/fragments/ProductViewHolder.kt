/*
 * Holds the views of one product row: an image and three price blocks (customer, reseller,
 * whatsapp), each with a title, a subtitle and an editable price. All lookups happen once, when
 * the holder is built. A PriceTextWatcher bound to the adapter is then attached to each price
 * field.
 */
package app.catalog.fragments

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bridge.PriceTextWatcher
import app.catalog.adapter.MultiViewAdapter
import app.res.ViewIds

class ProductViewHolder(val listener : MultiViewAdapter, view : View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(ViewIds.image)
    /**
     * The three price layouts reuse the ids title, subTitle and editText, so each child is looked
     * up inside its own ConstraintLayout. A lookup from the root would return the same first match
     * for all three. If itemView has no parent yet, rootView is itemView itself.
     */
    val customerTitle: TextView = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.customerPriceLay).findViewById<TextView>(ViewIds.title)
    val resellerTitle: TextView = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.resellerPriceLay).findViewById<TextView>(ViewIds.title)
    val whatsappTitle: TextView = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.whatsappPriceLay).findViewById<TextView>(ViewIds.title)
    val customerSubTitle: TextView = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.customerPriceLay).findViewById<TextView>(ViewIds.subTitle)
    val resellerSubTitle: TextView = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.resellerPriceLay).findViewById<TextView>(ViewIds.subTitle)
    val whatsappSubTitle: TextView = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.whatsappPriceLay).findViewById<TextView>(ViewIds.subTitle)
    val customerEditText: EditText = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.customerPriceLay).findViewById<EditText>(ViewIds.editText)
    val resellerEditText: EditText = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.resellerPriceLay).findViewById<EditText>(ViewIds.editText)
    val whatsappEditText: EditText = itemView.rootView.findViewById<ConstraintLayout>(ViewIds.whatsappPriceLay).findViewById<EditText>(ViewIds.editText)
    /**
     * Each field gets its own watcher instance. All three receive the same adapter and the same
     * second argument, 1.
     */
    val customerWatcher: PriceTextWatcher = PriceTextWatcher(listener, 1)
    val resellerWatcher: PriceTextWatcher = PriceTextWatcher(listener, 1)
    val whatsappWatcher: PriceTextWatcher = PriceTextWatcher(listener, 1)

    /**
     * Runs after the property initializers above, so the edit texts and watchers already exist.
     * The listeners are added only once per holder and stay attached when the holder is rebound.
     */
    init {
        customerEditText.addTextChangedListener(customerWatcher)
        resellerEditText.addTextChangedListener(resellerWatcher)
        whatsappEditText.addTextChangedListener(whatsappWatcher)
    }
}
