/*
 * Records a share action for the selected group's catalog, then shares the emitted image uris;
 * selectedGroup must be non-null at that point or the !! throws.
 */
package com.jallarel.app.view.group

import android.net.Uri
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.ViewUtils

internal class ShareObserver(private val fragment: HomeFragment) :
    (ArrayList<Uri>?) -> Unit {
    override fun invoke(t: ArrayList<Uri>?) {
        t?.let {
            fragment.requireContext()
            val ctlg = fragment.selectedGroup!!.catalogsToCatalog()

            // The action is recorded before the share starts, so it is logged even if starting the
            // share fails.
            fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, ctlg)
            ViewUtils.shareImages(fragment.requireContext(), it)
        }
    }
}
