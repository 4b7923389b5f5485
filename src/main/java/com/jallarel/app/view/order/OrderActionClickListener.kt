/*
 * Handles taps on the order-detail action buttons, with the action code fixed when the listener is
 * built. Each tap first sends a tracking event under the "ORDDTL" tag with the downline order's
 * catalog, group and order ids. It then opens a sheet or dialog whose content is filled by a
 * callback on the owning OrderDetailsFragment. The fragment's activity is cast to MainActivity, so
 * it must be hosted there.
 */
package com.jallarel.app.view.order

import android.view.View
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

class OrderActionClickListener(
    val fragment: OrderDetailsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Action 0 opens the add-review sheet and action 1 the cancel sheet; any other value,
        // including negative ones, opens the group rating dialog.
        when (action) {
            // If downlineOrder is null, each id reaches the tracking event as the text "null",
            // because toString is called on the nullable result.
            0 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "ORDDTL",
                    "ADREVIW",
                    fragment.args.order.downlineOrder?.catalogId.toString(),
                    fragment.args.order.downlineOrder?.groupId.toString(),
                    fragment.args.order.downlineOrder?.orderId.toString()
                )
                // The null first argument means no data object goes with this sheet, unlike the
                // cancel case below.
                ViewUtils.showBottomSheet(
                    null,
                    R.layout.bottomsheet_add_review,
                    fragment.requireActivity(),
                    fragment::showAddReviewSheet
                )
            }

            1 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "ORDDTL",
                    "CNLORD",
                    fragment.args.order.downlineOrder?.catalogId.toString(),
                    fragment.args.order.downlineOrder?.groupId.toString(),
                    fragment.args.order.downlineOrder?.orderId.toString()
                )
                // The cancel sheet gets a TempOrder holding the full order, 0, false and the
                // "cancelPickup" tag, passed along with the inflated layout to
                // inflateCancelOrderBottomSheet.
                ViewUtils.showBottomSheet(
                    TempOrder(
                        fragment.args.order,
                        0,
                        false,
                        "cancelPickup"
                    ),
                    R.layout.non_connected_connect_bottomsheet,
                    fragment.requireActivity(),
                    fragment::inflateCancelOrderBottomSheet
                )
            }

            else -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "ORDDTL",
                    "RATEGP",
                    fragment.args.order.downlineOrder?.catalogId.toString(),
                    fragment.args.order.downlineOrder?.groupId.toString(),
                    fragment.args.order.downlineOrder?.orderId.toString()
                )
                // uplineOrder must not be null here, or the !! throws before the dialog shows. The
                // title is "Rate " plus the group name with Java escapes unescaped, so a literal
                // backslash-n in the name becomes a line break. rateGroup and inflateRatingPopup
                // are passed as the dialog's callbacks.
                ViewUtils.showRatingDialog(
                    null,
                    R.layout.fragment_rate_group_dialog,
                    "SUBMIT",
                    "Cancel",
                    StringEscapeUtils.unescapeJava(
                        "Rate " + fragment.args.order.uplineOrder!!.groupName
                    ),
                    "",
                    fragment.requireContext(),
                    fragment::rateGroup,
                    fragment::inflateRatingPopup
                )
            }
        }
    }

}
