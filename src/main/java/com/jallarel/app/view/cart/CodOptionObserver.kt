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
                    // The contains check stops repeated emissions from adding duplicates.
                    if (!codOptions.contains(codOption)) {
                        codOptions.add(codOption)
                        codOption.cod!!
                        fragment.accountAdapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }
}
