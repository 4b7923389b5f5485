/*
 * Replaces the fragment's group list with the received groups, hides the year style view, and
 * rebuilds the home list with the new groups and a true flag. When the result is empty, the
 * ivGroup and tvGroup views are shown as well.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.view.View
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges33(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val groups = p1 as List<Nothing>?
        groups?.let {
            fragment._binding.run {
                if (groups.isEmpty()) {
                    yearSelectedStyle.visibility = View.GONE
                } else {
                    yearSelectedStyle.visibility = View.GONE
                }
                // Refilling the fragment list here matters because other handlers rebuild the home
                // list from groupList.
                fragment.groupList.clear()
                fragment.groupList.addAll(groups)
                fragment.updateHomeList(groups, true)
                if (groups.isEmpty()) {
                    ivGroup.visibility = View.VISIBLE
                    tvGroup.visibility = View.VISIBLE
                }
            }
        }
    }
}
