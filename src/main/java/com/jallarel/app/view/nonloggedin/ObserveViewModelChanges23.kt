/*
 * Passes a non-null list of any element type to the fragment's showGroupOffers; a null value is
 * ignored.
 */
package com.jallarel.app.view.nonloggedin

internal class ObserveViewModelChanges23(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val list = value as List<*>?
        if (list != null) {
            CatalogDetailsFragmentNonLoggedIn.showGroupOffers(this.fragment, list)
        }

    }
}
