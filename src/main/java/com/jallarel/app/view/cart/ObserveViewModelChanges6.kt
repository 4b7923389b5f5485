/*
 * Adds the incoming COD option to the payment list and refreshes the adapter, only when the
 * created order includes COD and the option is enabled.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.CODPaymentOption

internal class ObserveViewModelChanges6(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as CODPaymentOption?
        if (it != null) {
            if (fragment.navArgs.binding.orderCreatedData.includeCOD && it.isEnabled) {
                fragment.paymentOptionList.add(it)
                it.cod!!
                fragment.accountAdapter.notifyDataSetChanged()
            }
        }
    }
}
