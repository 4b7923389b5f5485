/*
 * Handles promotion details for the group page. While the communication view model's callable flag
 * is set, each value goes into the catalog adapter's first item. Then, if the value has both a
 * popup title and text and the info view model allows it for this group, the flag is cleared and a
 * promotion popup opens with an OK button, a close action and a members action.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.GroupPromotionAction
import com.jallarel.app.model.source.local.entity.GroupPromotionPopup
import com.jallarel.app.model.source.local.entity.group.GroupPromotionDetails
import com.jallarel.app.view.show
import kotlin.jvm.internal.Lambda
import app.res.ColorRes

internal class GroupFragmentObserveViewModelChanges47(@JvmField val fragment: GroupFragment) : Lambda<Any?>(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    (p1 as GroupPromotionDetails?)?.let { it ->
      if (fragment.groupCommunicationViewModel.callable) {
        fragment.catalogAdapter.promotionDetails = it
        // Position 0 is rebound so that item redraws with the new promotion details.
        fragment.catalogAdapter.notifyItemChanged(0)

        // A missing title or text skips only the popup; the adapter has already been updated.
        it.popupTitle ?: return@let
        it.popupText ?: return@let

        if (fragment.groupInfoViewModel.shouldShowPromotionPopup(fragment.groupArgs.group)) {
          // Cleared before showing so a repeated emission cannot open a second popup on top of
          // this one.
          fragment.groupCommunicationViewModel.callable = false
          GroupPromotionPopup(
            popupTitle = it.popupTitle,
            popupText = it.popupText,
            popupNextAction = GroupPromotionAction.ACTION_ENGAGE.value,
            group = fragment.groupArgs.group)
            .show(
              buttonText = "OK", color = ColorRes.color_primary, context = fragment.requireContext(),
              positiveButtonAction = GroupFragmentObserveViewModelChanges47Reference1,
              negativeButtonAction = GroupFragmentObserveViewModelChanges47Reference2(2, fragment,
                GroupFragment::class.java, "closeNow",
                "closeNow(Ljava/lang/Object;Landroidx/appcompat/app/AlertDialog;)V", 0),
              neutralButtonAction = GroupFragmentObserveViewModelChanges47Reference3(2, fragment,
                GroupFragment::class.java, "moveToMemberFragment",
                "moveToMemberFragment(Ljava/lang/Object;Landroidx/appcompat/app/AlertDialog;)V", 0))
        }
      }
    }
    return Unit
  }
}
