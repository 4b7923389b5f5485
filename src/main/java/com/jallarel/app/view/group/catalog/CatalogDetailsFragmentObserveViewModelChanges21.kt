/*
 * Acts on the result of a group join prompt by its joinActionType. Cancel and not-interested show
 * a thank-you dialog that names the group, and need-help shows a callback notice. Submit goes on
 * with the action stored in the fragment's actionType. A null response or any other action type
 * does nothing.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils.showDialog
import org.apache.commons.text.StringEscapeUtils
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges21(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (GroupJoinResponse?) -> Unit {
  override fun invoke(response: GroupJoinResponse?) {
    if (response == null) return
    val actionType = response.joinActionType
    if (actionType == GroupJoinActionType.CANCEL.value ||
        actionType == GroupJoinActionType.NOT_INTERESTED.value) {
      val strung =
          "Thank you, for your response!\n\nNote that ${StringEscapeUtils.unescapeJava(fragment.groupHeader().group.groupName)} may contact you, to take feedback.\n"
      showDialog(fragment.requireContext(), "", strung, "OK", -1)
    } else if (actionType == GroupJoinActionType.NEED_HELP.value) {
      var strung = "Our team will contact you shortly, and help you in verification process"
      showDialog(fragment.requireContext(), "", strung, "OK", 16)
    } else if (actionType == GroupJoinActionType.SUBMIT.value) {
      if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS) {
        fragment.shareToChat()
      } else if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART) {
        // Adds the selected product to the cart only if its size info is already in
        // productSizeInfoMap; otherwise nothing happens.
        fragment.run {
          val p = productSizeInfoMap[catalogDetails.products[selectedProductIndex].productId]
          if (p != null) addToCart(p, catalogDetails.products[selectedProductIndex].productId,
              catalogDetails, selectedProductIndex)
        }
      }
    }
  }
}
