/*
 * Merges a received map of catalog id to liked flag into the fragment's liked map, overwriting
 * existing keys, then redraws the whole home adapter; an empty map changes nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges23(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val map = p1 as Map<Int, Boolean>
        map.let {
            if (it.isNotEmpty()) {
                fragment.likedCatalogs.putAll(it)
                fragment.homeAdapter.notifyDataSetChanged()
            }
        }
    }
}
