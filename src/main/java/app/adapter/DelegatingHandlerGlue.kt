package app.adapter

import nav.NavItemListener
import network.ApiCall
import network.ApiCallback
import network.ApiResponse
import network.CallFuture

/*
 * The library-internal types that DelegatingHandler's kinds name (a loader's sub-loaders, a drawer
 * toggle's bar, menu and navigation relays, call and stream adapters, image loaders, a ghost view,
 * the settings parser, the emoji text helper). Nothing hands a DelegatingHandler to those libraries,
 * so each interface only declares the members that it overrides or reads, and each class only holds
 * what it is given.
 */

/** Completes [future] with the call's response, or with its failure. */
class ResponseCallback(val future: CallFuture, val kind: Int) : ApiCallback {
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        future.complete(response)
    }

    override fun onFailure(call: ApiCall, t: Throwable) {
        future.completeExceptionally(t)
    }
}

/** A bottom navigation bar and the listener of its selections (s). */
abstract class NavigationBarView {
    abstract val s: NavItemListener?
}
