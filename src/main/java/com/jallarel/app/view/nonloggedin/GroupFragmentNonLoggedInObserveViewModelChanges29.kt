/*
 * Merges a received map of string keys to counts into fragment.shareCounts, replacing values for
 * equal keys, then refreshes the entire catalog adapter.
 */
package com.jallarel.app.view.nonloggedin

class GroupFragmentNonLoggedInObserveViewModelChanges29(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {


        val it: MutableMap<String, Int?>? =
            t as MutableMap<String, Int?>
        fragment.shareCounts.putAll(it as Map<out String, Int>)
        fragment.catalogAdapter.notifyDataSetChanged()
        return Unit
    }
}
