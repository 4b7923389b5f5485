/*
 * Fills the fragment's social list from received posts only while that list is empty, then
 * rebuilds the home list; a social list that already has entries is left unchanged.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges32(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val posts = p1 as List<Nothing>?
        posts?.let {
            val list = fragment.socialList
            if (list.isEmpty()) {
                list.clear()
                list.addAll(it)
                fragment.updateHomeList(fragment.groupList, false)
            }
        }
    }
}
