/*
 * Handles a follow result on the non-logged-in catalog details screen. On true it raises the
 * connection count, shows a confirmation bottom sheet with the brand name highlighted, clears the
 * group's visitor flag and restyles the map layout. It then resumes whatever action was pending in
 * the fragment's actionType. It clears that field afterwards so the action runs only once.
 */
package com.jallarel.app.view.nonloggedin

import android.Manifest
import android.text.SpannableString
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds
import util.StringFormatter
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils

class ObserveFollowSuccess(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val following = value as Boolean?
        if (following != null && following) {
            // Raises the stored count in place by one, so 12 becomes 13.
            fragment.groupStats().connectionCount = fragment.groupStats().connectionCount + 1
            val message = SpannableString(
                StringFormatter.format(
                    "Congratulations! You’re now following ", fragment.groupInfo().group.groupName,
                    ". Check your Home screen for catalog updates from this brand."
                )
            )
            // Styles each occurrence of the group name inside the message with the semibold font.
            ViewUtils.setSpannable(message, fragment.requireContext(), fragment.groupInfo().group.groupName, FontRes.poppins_semibold, true)
            ViewUtils.showBottomSheet(
                DrawableResources.added_connection_icon_new, fragment.groupInfo().group,
                LayoutIds.fragment_register_for_reseller_3, "Following", message, "OKAY, GOT IT", "", false,
                true, fragment.requireActivity(), fragment::showBottomSheetOnly
            )
            fragment.groupInfo().group.visitor = false
            fragment._binding.mapLayout.setBackgroundResource(DrawableResources.new_button_background)
            // ActionType values are compared by identity, and each branch resets actionType to
            // null after acting so a later follow event does not repeat it.
            if (fragment.actionType === ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART) {
                fragment._binding.headerText.performClick()
                fragment.actionType = null
            } else if (fragment.actionType === ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE) {
                // The permission result comes back through the fragment's permission callback,
                // tagged with callPermissionRequestCode.
                fragment.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), fragment.callPermissionRequestCode)
                fragment.actionType = null
            } else if (fragment.actionType === ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS) {
                ViewUtils.showToast(fragment.requireContext(), -1, "Please Login to chat")
                fragment.actionType = null
            }
        }
    }
}
