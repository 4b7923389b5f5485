/*
 * Shows a short success toast when the coupon-provided flag arrives as true. A false value shows
 * nothing.
 */
package com.jallarel.app.view.group

import android.widget.Toast

class CouponProvidedObserver(private val fragment: GroupCommunicationFragment): (
    Boolean
) -> Unit {
    override operator fun invoke(p1: Boolean) {
        if (p1) {
            Toast.makeText(fragment.context, "Successfully Provided Coupon",
                           Toast.LENGTH_SHORT).show()
        }
    }
}
