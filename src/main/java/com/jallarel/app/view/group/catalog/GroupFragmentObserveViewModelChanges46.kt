/*
 * Handles a marketing popup value: when one arrives and more than 24 hours have passed since the
 * stored show time, it records the current time and shows the reseller engagement layout, passing
 * showGrowOrdersSheet as the final action.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.group.MarketingPopUp
import com.jallarel.app.view.show
import kotlin.jvm.internal.Lambda
import app.res.LayoutIds

internal class GroupFragmentObserveViewModelChanges46(@JvmField val fragment: GroupFragment) : Lambda<Any?>(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val showGrowOrdersWarning = p1 as MarketingPopUp?

    showGrowOrdersWarning?.let {
      // the popup is shown at most once a day
      if (fragment.loginRepository.showGroupPopUp() + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
        fragment.loginRepository.setshowGroupPopUp(System.currentTimeMillis())

        showGrowOrdersWarning.show(LayoutIds.popup_group_reseller_engagement, "", "",
          "", "", fragment.requireContext(), { _, _ -> },
          fragment::showGrowOrdersSheet)
      }
    }
    return Unit
  }
}
