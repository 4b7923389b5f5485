/*
 * Shares the images of a received catalog list once a context is available. If a position is
 * selected and a catalog is set, it first records a share action for that catalog. It then
 * launches a coroutine on the fragment that yields once before calling ViewUtils.shareImages.
 */
package com.jallarel.app.view.nonloggedin

import android.content.Context

import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class ObserveViewModelChanges31(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        val list: ArrayList<Catalog>? =
            t as ArrayList<Catalog>?
        if (list != null){

            // The context is read once and captured by the coroutine; when it is null, neither the
            // action record nor the share happens.
            val context: Context? = fragment.context
            if(context != null) {

                if(fragment.selectedPosition >= 0){
                    fragment.selectedCatalog?.let {
                        fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, it)
                    }
                }

                fragment.launch {
                    yield()
                    ViewUtils.shareImages(context, list)
                }
            }
        }

        return Unit
    }
}
