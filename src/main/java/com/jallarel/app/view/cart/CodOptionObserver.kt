package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.CODPaymentOption

internal class CodOptionObserver(
    private val fragment: PaymentFragment
) : (CODPaymentOption?) -> Unit {
    /**
     * Adds the COD option only when the order allows COD and the option is enabled.
     */
    override fun invoke(codOption: CODPaymentOption?) {
        if (codOption != null) {
            if (fragment.navArgs.orderData.orderCreatedData.includeCOD) {
                if (codOption.isEnabled) {
                    val codOptions = fragment.codPaymentOptions
                    // One COD option at most: the one held from before Back and the reloaded one differ
                    // only in their time, so no second is added.
                    if (codOptions.none { it is CODPaymentOption }) {
                        codOptions.add(codOption)
                        codOption.cod!!
                        fragment.accountAdapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }
}
