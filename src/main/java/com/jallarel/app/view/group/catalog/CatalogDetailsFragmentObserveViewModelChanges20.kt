package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.shareImages
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges20(
    private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (ArrayList<String>?) -> Unit {
  override fun invoke(it: ArrayList<String>?) {
    if (it == null) return
    // Detached fragments are skipped because requireContext would throw.
    if (fragment.context == null) return
    val catalog = fragment.catalogDetails
    // The share is recorded before the share sheet opens.
    fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, catalog)
    fragment.requireContext().shareImages(it)
  }
}
