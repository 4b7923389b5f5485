/*
 * Replaces groupOffers with the new list. If the list is not empty, makes its first offer the
 * current groupOffer and refreshes the price labels; null changes nothing.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.GroupOffer
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges25(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (List<GroupOffer>?) -> Unit {
  override fun invoke(it: List<GroupOffer>?) {
    if (it == null) return
    fragment.groupOffers.clear()
    fragment.groupOffers.addAll(it)
    if (fragment.groupOffers.isNotEmpty()) {
      val m = fragment.groupOffers[0]
      fragment.groupOffer = m
      fragment.updatePriceLabels()
    }
  }
}
