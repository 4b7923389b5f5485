/*
 * Merges a non-empty Int-to-Boolean map into pendingLikes, overwriting matching keys, and then
 * redraws the whole search list. An empty map changes nothing.
 */
package com.jallarel.app.view.group

class ObserveChanges11(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val updatedCache = p1 as Map<Int, Boolean>
        if (updatedCache.isNotEmpty()) {
            fragment.pendingLikes.putAll(updatedCache)
            fragment.commonSearchAdapter!!.notifyDataSetChanged() // Update UI
        }
    }
}
