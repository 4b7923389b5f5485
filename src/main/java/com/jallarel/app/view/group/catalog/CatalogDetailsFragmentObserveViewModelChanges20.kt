/*
 * When a list of file URIs arrives, records a WhatsApp share action for the current catalog, then
 * passes the URIs to shareFilesOnWhatsApp.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.catalog.ActionType
import android.net.Uri
import com.jallarel.app.view.shareFilesOnWhatsApp
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges20(
    private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (ArrayList<Uri>?) -> Unit {
  override fun invoke(it: ArrayList<Uri>?) {
    if (it == null) return
    // Returns early when the fragment has no context, because requireContext would throw.
    if (fragment.context == null) return
    val catalog = fragment.catalogDetails
    fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, catalog)
    shareFilesOnWhatsApp(fragment.requireContext(), it)
  }
}
