/*
 * Merges a non-empty Int-to-Boolean map into likedCatalogs, overwriting matching keys, and then
 * redraws the whole search list. An empty map is ignored.
 */
package com.jallarel.app.view.group

class ObserveChanges10(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val updatedCheckedStates = p1 as Map<Int, Boolean>
        if (updatedCheckedStates.isNotEmpty()) {
            fragment.likedCatalogs.putAll(updatedCheckedStates)
            // The adapter must already be set, or the !! throws after the merge.
            fragment.commonSearchAdapter!!.notifyDataSetChanged() // Update UI
        }
    }
}
