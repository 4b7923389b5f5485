/*
 * Shows the coin-plan invite popup when a non-null, non-empty plan list arrives, with fixed button
 * labels and title, passing shareNow and updateCoinPlanPopup as the two button actions.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.view.show
import kotlin.jvm.internal.Lambda
import app.res.LayoutIds

internal class GroupFragmentObserveViewModelChanges48(@JvmField val fragment: GroupFragment) : Lambda<Any?>(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val coinPlanModelList = p1 as List<*>?

    coinPlanModelList?.let {
      // An empty list shows nothing, just like a null one.
      if (coinPlanModelList.isNotEmpty()) {
        coinPlanModelList.show(layout = LayoutIds.blank_linear_layout, positiveBtnText = "Invite Now",
          negativeBtnText = "Close",
          title = "Earn upto 100 Coins/Invite",
          description = "",
          context = fragment.requireContext(),
          fragment::shareNow,
          fragment::updateCoinPlanPopup
        )
      }
    }
    return Unit
  }
}
