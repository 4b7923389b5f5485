/*
 * Merges the received offers into the fragment's active offers, overwriting equal keys and keeping
 * old ones, then redraws the whole catalog list.
 */
package com.jallarel.app.view.group.catalog

class GroupFragmentObserveViewModelChanges28(private val fragment: GroupFragment) : Function1<Map<Any?, Any?>, Unit> {
    override fun invoke(offers: Map<Any?, Any?>) {
        fragment.activeOffers.putAll(offers)
        fragment.catalogAdapter.notifyDataSetChanged()
    }
}
