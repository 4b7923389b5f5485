/*
 * Swaps between a fixed bulk-shipping notice and the editable shipping-charge field. It acts only
 * for groups whose verificationType is below VerificationType.SUPPLIER's value, and only while the
 * weight setting is off; otherwise the views keep their state.
 */
package com.jallarel.app.view.collectionUpload

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.VerificationType
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges11(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val isBulkShipping = value as Boolean?
        if (fragment.args.group.verificationType < VerificationType.SUPPLIER.value) {
            if (!fragment.loginViewModel.settings.isWeightOn) {
                // A null flag is treated like false: the shipping-charge layout is shown and
                // refilled from collectionUploadViewModel.shippingCharge.
                if (isBulkShipping != null && isBulkShipping) {
                    fragment._binding.bulkShippingText.visibility = View.VISIBLE
                    fragment._binding.bulkShippingText.text = "Bulk Order Shipping Configured"
                    (fragment._binding.shippingChargeLayout as TextInputLayout).visibility = View.GONE
                } else {
                    (fragment._binding.shippingChargeLayout as TextInputLayout).visibility = View.VISIBLE
                    fragment._binding.bulkShippingText.visibility = View.GONE
                    (fragment._binding.shippingChargeInput as TextInputEditText).setText(fragment.collectionUploadViewModel.shippingCharge)
                }
            }
        }
    }

}
