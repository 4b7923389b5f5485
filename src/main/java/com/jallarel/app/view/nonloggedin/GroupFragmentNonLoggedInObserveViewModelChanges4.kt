/*
 * Shares a non-empty list of catalog image URIs through the fragment, aimed at one fixed app
 * package.
 */
package com.jallarel.app.view.nonloggedin

internal class GroupFragmentNonLoggedInObserveViewModelChanges4(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<Any?, Unit> {
    override fun invoke(uriList: Any?) {
        // A non-list value throws ClassCastException here.
        if (uriList != null && (uriList as List<*>).isNotEmpty()) {
            fragment.shareMultipleCatalogImages(uriList, "org.telegram.messenger")
        }
    }
}
