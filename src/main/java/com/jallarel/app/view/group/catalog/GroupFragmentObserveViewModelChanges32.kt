/*
 * Handles a list of file URIs emitted by the view model. It records a WhatsApp-share action for
 * the selected catalog and then shares the files on WhatsApp from a coroutine launched on the
 * fragment.
 */
package com.jallarel.app.view.group.catalog

import android.content.Context
import android.net.Uri
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.shareFilesOnWhatsApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

internal class GroupFragmentObserveViewModelChanges32(private val fragment: GroupFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A null list does nothing, and because the generic cast is unchecked, the element types
        // are not verified here.
        val fileNames = data as ArrayList<Uri>?
        if (fileNames != null) {
            val context: Context? = fragment.context
            // Without a context the share is skipped and no action is recorded.
            if (context != null) {
                if (fragment.catalogPosition >= 0) {
                    fragment.selectedCatalog?.let {
                        fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, it)
                    }
                }
                // The fragment itself is the coroutine scope
                fragment.launch {
                    // Suspending once lets other queued work on the fragment's dispatcher run
                    // before the share starts.
                    yield()
                    shareFilesOnWhatsApp(context, fileNames)
                }
            }
        }
    }
}
