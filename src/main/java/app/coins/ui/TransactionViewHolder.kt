/*
 * Holds the type, amount and tag text views and the coin purchase container for one transaction
 * row.
 */
package app.coins.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.group.ui.MixedListAdapter
import app.res.AppResources

/**
 * The mixed list adapter that created this row is kept in the field named listener. The views are
 * looked up once, when the holder is built.
 */
class TransactionViewHolder(val listener: MixedListAdapter, view: View): RecyclerView.ViewHolder(view) {
    val type = view.findViewById(AppResources.ViewIds.type) as TextView
    val amount = view.findViewById(AppResources.ViewIds.amount) as TextView
    val tag = view.findViewById(AppResources.ViewIds.tag) as TextView
    val backCoinPurchase = view.findViewById(AppResources.ViewIds.back_coin_purchase) as ConstraintLayout
}
