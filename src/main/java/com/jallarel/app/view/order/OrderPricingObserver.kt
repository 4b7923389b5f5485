/*
 * Handles pricing data once tracking data is known, turning off the loading flag and choosing how
 * the fragment renders the order. Orders whose upline order type is not 1 go straight to
 * setupOrderContent. For type 1 with tracking steps, the second step picks updateOrderViews with
 * false when it is an incomplete Dispatched step, true when it is an incomplete Initiated step,
 * and setupOrderContent otherwise. For type 1 without steps, a non-zero item count goes to
 * updateOrderViews and zero shows a payment-pending layout.
 */
package com.jallarel.app.view.order

import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.OrderPricingData
import com.jallarel.app.model.source.local.entity.order.OrderTrackingData
import app.nav.args.OrderDetailsClickListener

class OrderPricingObserver(
    private val fragment: OrderDetailsFragment,
    private val trackingData: OrderTrackingData?
) : Function1<OrderPricingData?, Unit> {
    override fun invoke(p0: OrderPricingData?): Unit {
        val pricingData = p0
        // trackingData is asserted non-null, so an observer built with null tracking data throws
        // on its first emission.
        val orderTracking = this.trackingData!!.orderTracking
        val fragment = this.fragment
        fragment.orderViewModel.isLoading.j(false)
        val type = if (fragment.getArgs().orderArgs.uplineOrder != null) fragment.getArgs().orderArgs.uplineOrder!!.orderType else null
        // A null upline order leaves type null, and the assertion throws before any branch is
        // chosen.
        if (type!!.toInt() != 1) {
            fragment.setupOrderContent(pricingData!!, orderTracking!!)
        } else if (!orderTracking.isNullOrEmpty()) {
            // Both status checks require more than two steps; with exactly two steps the else
            // branch runs even when step index 1 matches.
            if (orderTracking.size > 2 && !orderTracking[1].isComplete && orderTracking[1].orderStatus == "Dispatched") {
                fragment.updateOrderViews(pricingData!!, orderTracking, false)
            } else if (orderTracking.size > 2 && !orderTracking[1].isComplete && orderTracking[1].orderStatus == "Initiated") {
                fragment.updateOrderViews(pricingData!!, orderTracking, true)
            } else {
                fragment.setupOrderContent(pricingData!!, orderTracking)
            }
        } else {
            val size = if (pricingData != null) pricingData.items else null
            if (size!!.toInt() != 0) {
                fragment.updateOrderViews(pricingData!!, orderTracking!!, false)
            } else {
                // Zero items: hides the info, action and media sections, shows members, action
                // text and bottom divider (0 is VISIBLE, 8 is GONE), fills the included row with
                // pending text and icon, and attaches an OrderDetailsClickListener to the action
                // text.
                val orderDetailsBinding = fragment._binding
                orderDetailsBinding.infoLayout.setVisibility(8)
                orderDetailsBinding.actionLayout.setVisibility(8)
                orderDetailsBinding.mediaLayout.setVisibility(8)
                orderDetailsBinding.membersLayout.setVisibility(0)
                orderDetailsBinding.actionText.setVisibility(0)
                orderDetailsBinding.dividerBottom.setVisibility(0)
                orderDetailsBinding.includedRow.statusView.setText("Payment Pending")
                orderDetailsBinding.includedRow.titleView.setVisibility(8)
                orderDetailsBinding.includedRow.descriptionView.setText("Please make the payment for this order")
                orderDetailsBinding.includedRow.subtitleView.setVisibility(8)
                orderDetailsBinding.includedRow.iconView.setImageResource(R.drawable.step_in_process)
                orderDetailsBinding.actionText.setOnClickListener(OrderDetailsClickListener(fragment, 4))
            }
        }
        return Unit
    }
}
