/*
 * Holds one payment-option row. It reads two colours from resources, takes its views from the w1_2
 * binding and wires three PaymentOptionClickListener instances, one per kind, to detailsImage,
 * moreImage and enableButton. These listeners are created once per holder, so setPaymentOption
 * must be called on each for the current row before its clicks act.
 */
package app.payment.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.account.AccountAdapter

class PaymentOptionItemViewHolder(accountAdapter: AccountAdapter, binding: w1_2)
            : RecyclerView.ViewHolder(binding.q as ConstraintLayout) {

    val greenColor = accountAdapter.context.resources.getColor(R.color.green_rating)
    val primaryColor = accountAdapter.context.resources.getColor(R.color.color_primary)

    /**
     * Each view is a cast of a binding member, so a type mismatch throws ClassCastException when
     * the holder is built.
     */
    val iconImage = binding.c as ImageView
    val enableButton = binding.p as TextView
    val statusText = binding.s as TextView
    val nameText = binding.r as TextView
    val moreImage = binding.u as ImageView
    val detailsImage = binding.t as ImageView

    val detailsListener = PaymentOptionClickListener(accountAdapter, DETAILS_CLICK)
    val moreListener = PaymentOptionClickListener(accountAdapter, MORE_CLICK)
    val enableListener = PaymentOptionClickListener(accountAdapter, ENABLE_CLICK)

    init {
        detailsImage.setOnClickListener(detailsListener)
        moreImage.setOnClickListener(moreListener)
        enableButton.setOnClickListener(enableListener)
    }
}
