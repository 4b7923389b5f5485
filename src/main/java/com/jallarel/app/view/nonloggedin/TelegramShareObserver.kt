/*
 * Hands a non-empty emitted list to shareWithApp with the Telegram package name; a null or empty
 * list shares nothing.
 */
package com.jallarel.app.view.nonloggedin

internal class TelegramShareObserver(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        (p1 as List<*>?)?.let {
            if (it.isNotEmpty()) {
                catalogDetailsFragment.shareWithApp(
                    it, "org.telegram.messenger"
                )
            }
        }
        return Unit
    }

}
