/*
 * Holds the views of a payment option row in the account adapter, taking its root and main layout
 * from a StateHolder instead of looking them up.
 */
package app.payment.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.view.account.AccountAdapter
import app.common.StateHolder
import app.res.ViewIds

/**
 * state.first becomes itemView and must be a ConstraintLayout, or the cast throws
 * ClassCastException when the holder is built.
 */
class PaymentOptionViewHolder3(val adapter: AccountAdapter, state: StateHolder) : RecyclerView.ViewHolder(state.first as ConstraintLayout) {
        val walletAmount = itemView.findViewById<TextView>(ViewIds.wallet_amount)
        val iconImage = itemView.findViewById<ImageView>(ViewIds.icon_img)
        val viewMore = itemView.findViewById<ImageView>(ViewIds.view_more)
        /**
         * Taken from state.third rather than searched for in itemView.
         */
        val mainLayout: ConstraintLayout = state.third as ConstraintLayout
        val paymentOptionName = itemView.findViewById<TextView>(ViewIds.payment_option_name)


    }
