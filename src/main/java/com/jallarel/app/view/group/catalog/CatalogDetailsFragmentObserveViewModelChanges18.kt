/*
 * Handles a Boolean result on the catalog details screen, doing nothing unless the value is true.
 * On true it raises the user's connection count, clears the group's visitor flag, and sends the
 * parent an "isVisitor" fragment result. It then restyles the action button and runs the action
 * stored in actionType, setting actionType to null so it runs once.
 */
package com.jallarel.app.view.group.catalog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges18(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (Boolean?) -> Unit {
  override fun invoke(it: Boolean?) {
    if (it == true) {
      fragment.userInfo().connectionCount++
      if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_LIKE) {
      }
      fragment.groupHeader().group.isVisitor = false
      fragment.setFragmentResult("isVisitor", bundleOf("isVisitor" to false))

      fragment.binding.actionLayout.setBackgroundResource(R.drawable.new_button_background)
      // Only the add-to-cart, call and chat actions are run here; any other actionType stays as it
      // was.
      if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART) {
        fragment.placeOrder(onboarding = false)
        fragment.actionType = null
      } else if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE) {
        fragment.groupCommunicationViewModel.checkCanCall(fragment.groupHeader().group.groupId)
        fragment.actionType = null
      } else if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS) {
        fragment.shareToChat()
        fragment.actionType = null
      }
    }
  }
}
