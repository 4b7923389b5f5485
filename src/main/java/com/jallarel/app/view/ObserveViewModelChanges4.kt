/*
 * Reacts to login state changes, and only LOGIN_SUCCESS does anything. On success it consumes what
 * MainActivity held back until login: it loads a stored banner, opens the common search screen by
 * category label or by category id, and joins a group from the deferred link. Each pending banner
 * id, label or category id is reset after use, so a later success does not repeat it.
 */
package com.jallarel.app.view

import android.os.Bundle
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.view.group.catalog.GroupFragment
import app.res.ViewIds

class ObserveViewModelChanges4(val activity: MainActivity): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Throws if result is null or is not a LoginStates.
        result as LoginRepository.LoginStates
        when(result){
            LoginRepository.LoginStates.LOGIN_SUCCESS -> {
                activity.prefs.writeStr("", LoginRepository.FACEBOOK_ADS_INBOUND)
                activity.pendingDeepLink = ""
                if (activity.bannerId > 0) {
                    activity.joinGroupViewModel.loadBanner(activity.bannerId)
                    activity.bannerId = 0
                }
                if (activity.categoryLabel.isNotEmpty()) {
                    val args = Bundle().apply {
                        putParcelable("topCategories", null)
                        putString("query", activity.categoryLabel)
                    }
                    // The GroupFragment is never shown itself; only its arguments, the bundle
                    // above, reach navigateTo.
                    val fragment = GroupFragment().apply { arguments = args }
                    ViewUtils.navigateTo(activity.navHostController, ViewIds.commonSearchFragment, fragment.arguments)
                    activity.categoryLabel = ""
                }
                if (activity.categoryId > 0) {
                    // Both ids take categoryId, so 12 gives 12 and 12. If a label and an id are
                    // both pending, two navigations run one after the other.
                    val categories = TopCategories(
                            newCategoryId = activity.categoryId,
                            newParentCategoryId = activity.categoryId,
                            categoryName = activity.categoryName,
                            imageUrl = ""
                    )
                    val args = Bundle().apply {
                        putParcelable("topCategories", categories)
                        putString("query", null)
                    }
                    val fragment = GroupFragment().apply { arguments = args }
                    ViewUtils.navigateTo(activity.navHostController, ViewIds.commonSearchFragment, fragment.arguments)
                    activity.categoryId = 0
                }
                // deferredLink is not cleared here, and ObserveViewModelChanges5 also reads it.
                if (activity.deferredLink.isNotEmpty()) {
                    activity.joinGroupViewModel.joinGroupWithSource(
                            activity.registrationSource, activity.deferredLink)
                }
            }
            else -> {}
        }
    }
}
