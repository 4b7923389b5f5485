/*
 * Reacts to a non-null banner list by navigating from the home fragment to the banner offers
 * screen, passing the list along, and then clears the join-group view model's invite result.
 */
package com.jallarel.app.view.group

import android.util.Log
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.view.ViewUtils
import app.group.ui.ActionBannerOffers
import navigation.NavControllerHelper

internal class BannerObserver(private val fragment: HomeFragment) :
    (BannerList?) -> Unit {
    override fun invoke(t: BannerList?) {
        t?.let {
            Log.d("frdgdhdfh", it.toString())
            ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionBannerOffers(it))
            fragment.joinGroupViewModel.inviteGroupResult.value = null
        }
    }
}
