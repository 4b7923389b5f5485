/*
 * When a list of share strings arrives, records a WhatsApp share action for the selected group's
 * catalog and then opens WhatsApp sharing with that same list.
 */
package com.jallarel.app.view.social

import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.ViewUtils

internal class BannerOffersObserver12(private val fragment: BannerOffersFragment) :
    (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val linkResult = t as? ArrayList<String>
        // selectedGroup must be set before a list arrives. If it is null, the !! throws before the
        // action is recorded or anything is shared.
        linkResult?.let {
            val context = fragment.requireContext()
            // Record the share action for the selected group's catalog
            fragment.catalogViewModel.recordAction(
                (ActionType.USER_GROUP_ACTIVITY_SHARE_WA),
                catalogsToCatalog(fragment.selectedGroup!!)
            )
            ViewUtils.shareOnWhatsApp(fragment.requireContext(), linkResult)
        }
    }
}
