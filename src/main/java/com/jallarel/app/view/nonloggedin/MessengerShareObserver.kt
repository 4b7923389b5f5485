/*
 * Passes a non-empty emitted list to the fragment's shareWithApp with a messaging app's package
 * name; null or empty lists share nothing.
 */
package com.jallarel.app.view.nonloggedin

internal class MessengerShareObserver(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        (p1 as List<*>?)?.let {
            if (it.isNotEmpty()) {
                catalogDetailsFragment.shareWithApp(it, "com.facebook.orca")
            }
        }
        return Unit
    }

}
