/*
 * Merges a received Int-to-Boolean map into the fragment's category map, replacing values for
 * existing keys, then redraws the whole home adapter; an empty map is skipped.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges24(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val map = p1 as Map<Int, Boolean>
        map.let {
            if (it.isNotEmpty()) {
                fragment.categoryMap.putAll(it)
                fragment.homeAdapter.notifyDataSetChanged()
            }
        }
    }
}
