/*
 * Observer callback that forwards a non-null payment options list to
 * CatalogDetailsFragment.updatePaymentOptions; a null value changes nothing.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.PaymentOptions
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges28(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val paymentOptions = p1 as List<*>?
        if (paymentOptions != null) {
            CatalogDetailsFragment.updatePaymentOptions(fragment, paymentOptions as List<PaymentOptions?>)
        }
        // Returns Unit to fit the (Any?) -> Any? signature.
        return Unit
    }
}
