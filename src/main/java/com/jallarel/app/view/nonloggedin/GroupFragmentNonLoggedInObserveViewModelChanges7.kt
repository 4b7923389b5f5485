/*
 * Casts the received value to a list and, when the list has at least one item, passes it to the
 * fragment's multi-image share with an empty string; null or empty lists do nothing.
 */
package com.jallarel.app.view.nonloggedin

internal class GroupFragmentNonLoggedInObserveViewModelChanges7(private val fragment: GroupFragmentNonLoggedIn) :
    Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        (t as List<Any>?)?.let {
            if (it.isEmpty()) {
                return
            }
            fragment.shareMultipleCatalogImages(
                it, ""
            )
        }
    }
}
