/*
 * Passes a cash on delivery option to updatePaymentOptions as a one-item list, but only when it is
 * non-null and isEnabled.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.CODPaymentOption
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges31(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val paymentOption = p1 as CODPaymentOption?
        if (paymentOption != null) {
            // A disabled option is dropped, leaving whatever payment options were shown before.
            if (paymentOption.isEnabled) {
                CatalogDetailsFragment.updatePaymentOptions(
                    fragment,
                    listOf(
                        paymentOption
                    )
                )
            }
        }
        return Unit
    }
}
