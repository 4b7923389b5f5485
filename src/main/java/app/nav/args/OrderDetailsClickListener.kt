/*
 * Handles every clickable control on the order-details screen, with option choosing what a click
 * does. Each branch first sends a tracking event through MainActivity with a screen code, an
 * action code and the downline order's catalog, group and order ids. The ids are turned into
 * strings, so a missing one is sent as "null". The branch then navigates, copies to the clipboard,
 * toggles the tracking panel, asks the order-action view model to fetch order data, sets up a chat
 * or requests the call permission. All order data is read through fragment.getArgs().
 */
package app.nav.args

import android.Manifest
import android.text.SpannableString
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.res.DrawableResources
import app.res.FontRes
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.order.OrderDetailsFragment

class OrderDetailsClickListener(
    val fragment: OrderDetailsFragment,
    val option: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; the behaviour depends only on option.
     */
    override fun onClick(v: View?) {
        // Options 0 to 6 each have a branch, and any other value, including negatives, falls
        // through to the log-issue branch.
        when (option) {
            // This branch uses the "TOOLBR" screen code, while all the others send "ORDDTL".
            0 -> { // Help icon
                (fragment.activity as MainActivity).sendTrackingEvent("TOOLBR",
                    "HELP",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                ViewUtils.navigateTo(fragment.findNavController(), ViewIds.helplineFragment)
            }
            1 -> { // Copy tracking ID
                (fragment.activity as MainActivity).sendTrackingEvent("ORDDTL",
                    "CPYTRK",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                // The !! on trackingDetails throws NullPointerException when the order has no
                // tracking details. The copied text is the tracking info passed through
                // formatTrackingInfo.
                ViewUtils.copyToClipboard(
                        fragment.requireContext(),
                        ViewUtils.formatTrackingInfo(fragment.getArgs().order.trackingDetails!!.trackingInfo))
                ViewUtils.showIconToast(
                        fragment.requireContext(),
                        DrawableResources.copy_icon_new,
                        "Tracking ID copied")
            }
            // Copies and toasts exactly as option 1 does; only the event code "CPTDTL" differs.
            2 -> { // Copy details icon
                (fragment.activity as MainActivity).sendTrackingEvent("ORDDTL",
                    "CPTDTL",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                ViewUtils.copyToClipboard(
                    fragment.requireContext(),
                    ViewUtils.formatTrackingInfo(fragment.getArgs().order.trackingDetails!!.trackingInfo)
                )
                ViewUtils.showIconToast(
                    fragment.requireContext(),
                    DrawableResources.copy_icon_new,
                    "Tracking ID copied"
                )
            }
            3 -> { // Toggle tracking details
                (fragment.activity as MainActivity).sendTrackingEvent("ORDDTL",
                    "TRKDTL",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                // The panel's visibility is the toggle state. When the panel is open, a click
                // hides it and sets the down arrow as the left drawable of starCountText.
                if (fragment._binding.showTrackingDetails.isVisible) {
                    fragment._binding.showTrackingDetails.visibility = View.GONE
                    fragment._binding.starCountText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.down_arrow_icon_onboard,
                        0,
                        0,
                        0
                    )
                } else {
                    // Opening sets the up arrow and rebuilds both text lines from the current
                    // tracking details on every open.
                    fragment._binding.starCountText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.up_arrow_icon_onboard,
                        0,
                        0,
                        0
                    )
                    fragment._binding.showTrackingDetails.visibility = View.VISIBLE
                    // For example, tracking info ABC123 gives "Tracking ID: ABC123". applyFont
                    // receives the full labelled text together with the bare value and the
                    // semibold font.
                    val infoValue =
                        SpannableString(
                            "Tracking ID: ${fragment.getArgs().order.trackingDetails!!.trackingInfo}"
                        )
                    ViewUtils.applyFont(
                        infoValue,
                        fragment.requireContext(),
                        fragment.getArgs().order.trackingDetails!!.trackingInfo,
                        FontRes.poppins_semibold,
                        true
                    )
                    // The partner line ends with a trailing space, e.g. "Partner: Delhivery ".
                    val courierPartnerValue =
                        SpannableString(
                            "Partner: ${fragment.getArgs().order.trackingDetails!!.courierPartner} "
                        )
                    ViewUtils.applyFont(
                        courierPartnerValue,
                        fragment.requireContext(),
                        fragment.getArgs().order.trackingDetails!!.courierPartner,
                        FontRes.poppins_semibold,
                        true
                    )
                    // detailText shows the tracking line and infoText shows the partner line.
                    fragment._binding.detailText.text = infoValue
                    fragment._binding.infoText.text = courierPartnerValue
                }
            }
            4 -> { // Pay now click
                (fragment.activity as MainActivity).sendTrackingEvent("ORDDTL",
                    "PAYNOW",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                // The fetch is keyed by the upline order's id, not the downline one, and the
                // second argument is null. The !! throws if the upline order's id is null.
                fragment.orderActionViewModel.fetchOrderData(fragment.getArgs().order.uplineOrder?.orderId!!, null)
            }
            5 -> { // Chat with group
                (fragment.activity as MainActivity).sendTrackingEvent("ORDDTL",
                    "CHATGP",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                // uplineOrder!! throws when there is no upline order. A null buyerPhone becomes
                // the string "null".
                val groupPhone = fragment.getArgs().order.uplineOrder!!.buyerPhone.toString()
                val orderId = fragment.getArgs().order.leafOrderId
                // For example, a leafOrderId of 42 gives "Hi, This query is regarding your order
                // id 42".
                val message = "Hi, This query is regarding your order id $orderId"
                val sellerId = fragment.getArgs().order.uplineOrder!!.sellerId
                val groupName = fragment.getArgs().order.uplineOrder!!.groupName
                val dpUrl = fragment.getArgs().order.uplineOrder!!.dpUrl
                // When either sellerId or groupName is null, the click only sends the tracking
                // event; no action is recorded and no chat is set up.
                if (sellerId != null && groupName != null) {
                    fragment.deliveryViewModel.insertAction(
                        ActionType.USER_GROUP_ACTIVITY_CHAT_ORDER_PAGE,
                        sellerId
                    )
                    // The seller id is passed as a string and becomes the chat identity, together
                    // with the group name, the prefilled message, the picture URL and the phone.
                    fragment.chatViewModel.setTempChatWithMessage(
                        sellerId.toString(),
                        groupName,
                        message,
                        dpUrl,
                        groupPhone
                    )
                }
            }
            6 -> { // Call group
                (fragment.activity as MainActivity).sendTrackingEvent("ORDDTL",
                    "CALLGP",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                val groupId = fragment.getArgs().order.uplineOrder!!.groupId
                // The call action is recorded only when groupId is non-null, but the permission
                // request below runs in either case.
                if (groupId != null) {
                    val intValue = groupId.toInt()
                    fragment.deliveryViewModel.insertAction(
                        ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE,
                        intValue
                    )
                }
                // The outcome arrives in the fragment's onRequestPermissionsResult, tagged with
                // callPermissionRequestCode.
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE),
                    fragment.callPermissionRequestCode
                )
            }
            else -> {
                (fragment.activity as MainActivity).sendTrackingEvent("ORDDTL",
                        "LOGISU",
                    fragment.getArgs().order.downlineOrder?.catalogId.toString(),
                    fragment.getArgs().order.downlineOrder?.groupId.toString(),
                    fragment.getArgs().order.downlineOrder?.orderId.toString())
                // Opens log-issue with the ViewIds.type_6 value as its argument.
                ViewUtils.navigate(
                    fragment.findNavController(),
                    OrderDetailsToLogIssueAction(ViewIds.type_6)
                )
            }
        }
    }
}
