/*
 * Loads the banner for a received non-null id through the join-group view model, then clears the
 * banner id in the main activity view model; null does nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import kotlin.jvm.internal.Lambda

class HomeFragmentObserveViewModelChanges3(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val data = p1 as Int?
        data?.let {
            fragment.joinGroupViewModel.loadBanner(data)
            fragment.mainActivityViewModel.bannerId.value = null
        }
    }
}
