/*
 * Turns a group join response into feedback on the non-logged-in catalog details screen, chosen by
 * the response's joinActionType. Cancel and not-interested get a thank-you dialog that names the
 * group. Need-help gets a contact notice. Submit resumes the action pending in the fragment. A
 * null response or any other value does nothing.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import util.StringFormatter
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

class ObserveJoinResponse(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val response = value as GroupJoinResponse?
        if (response != null) {
            val joinActionType = response.joinActionType
            if (joinActionType == GroupJoinActionType.CANCEL.value || joinActionType == GroupJoinActionType.NOT_INTERESTED.value) {
                ViewUtils.showMessageDialog(
                    fragment.requireContext(), "", StringFormatter.format(
                        "Thank you, for your response!\n\nNote that ",
                        StringEscapeUtils.unescapeJava(fragment.groupInfo().group.groupName),
                        " may contact you, to take feedback.\n"
                    ), "OK",
                    -1
                )
            } else if (joinActionType == GroupJoinActionType.NEED_HELP.value) {
                ViewUtils.showDialog(
                    fragment.requireContext(), "",
                    "Our team will contact you shortly, and help you in verification process",
                    "OK", 16
                )
            } else if (joinActionType == GroupJoinActionType.SUBMIT.value) {
                // Unlike the follow observer, this branch leaves actionType set after handling it.
                if (fragment.actionType === ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS) {
                    ViewUtils.showToast(fragment.requireContext(), -1, "Please Login to chat")
                } else if (fragment.actionType === ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART) {
                    // Looks up size info for the selected product; if the size-info observer has
                    // not stored an entry for it yet, nothing is added to the cart.
                    val sizeInfo = fragment.sizeInfoMap[fragment.catalogDetails.products[fragment.selectedProductIndex].productId]
                    if (sizeInfo != null) {
                        val productId = fragment.catalogDetails.products[fragment.selectedProductIndex].productId
                        fragment.addToCart(sizeInfo, productId, fragment.catalogDetails, fragment.selectedProductIndex)
                    }
                }
            }
        }
    }
}
