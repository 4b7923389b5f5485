/*
 * When a received OrderNotificationList has catalogDetails, sends an ODRDLR/BTMSHT tracking event
 * with its group and order ids. It then shows the replace-item bottom sheet, filled by
 * inflateOrderDelivered. A null list or missing catalogDetails shows nothing.
 */
package com.jallarel.app.view.group

import com.jallarel.app.model.source.local.entity.group.OrderNotificationList
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import res.R

class HomeFragmentObserveViewModelChanges8(val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val detail = p1 as OrderNotificationList?
        if (detail?.catalogDetails != null) {
            (fragment.requireActivity() as MainActivity).sendTrackingEvent(
                "ODRDLR", "BTMSHT", groupId = detail.groupId.toString(),
                orderId = detail.orderId.toString(),
            )
            // The activity cast throws if the host is not a MainActivity.
            fragment.apply {
                ViewUtils.showBottomSheet(detail,R.layout.replace_item_bottomsheet,requireActivity(),fragment::inflateOrderDelivered)
            }
        }
    }
}
