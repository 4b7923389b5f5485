/*
 * Fills the product list on the catalog details screen from a list of catalog products. A null or
 * empty list keeps the list already shown. Otherwise it clears the pending items and gives
 * gridList a new vertical LinearLayoutManager and a MultiViewAdapter over a copy of the list.
 */
package com.jallarel.app.view.group.catalog

import app.bridge.MultiViewAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges2(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (List<ProductOfCatalogs>?) -> Unit {
  override fun invoke(it: List<ProductOfCatalogs>?) {
    if (it == null) return

    if (it.isNotEmpty()) {
      fragment.pendingList.clear()
      val layoutManager: RecyclerView.LayoutManager =
          LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
      fragment.binding.gridList.layoutManager = layoutManager
      val adapter = MultiViewAdapter(fragment.requireContext(), ArrayList(it), fragment,
          fragment.requireParentFragment(), false)
      fragment.binding.gridList.adapter = adapter
    }
  }
}
