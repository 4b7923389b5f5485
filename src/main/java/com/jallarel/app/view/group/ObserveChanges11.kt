package com.jallarel.app.view.group

class ObserveChanges11(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val updatedCache = p1 as Map<Long, Boolean>
        // An empty map skips the refresh. Incoming values overwrite matching keys.
        if (updatedCache.isNotEmpty()) {
            fragment.pendingSelections.putAll(updatedCache)
            fragment.commonSearchAdapter!!.notifyDataSetChanged() // Update UI
        }
    }
}
