/*
 * Forwards a tap to the adapter's listener as a callback request. Whatever the type, the listener
 * must implement SearchActions, or the cast throws.
 */
package app.catalog.adapter

import android.view.View
import app.bridge.MultiViewAdapter

class CallbackClickListener(
    private val mAdapter: MultiViewAdapter,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Types 0, 1 and any other value all make the same onCallbackClicked call, so type does
        // not change the result.
        when (type) {
            0 -> {
                (mAdapter.listener as SearchActions).onCallbackClicked()
            }
            1 -> {
                (mAdapter.listener as SearchActions).onCallbackClicked()
            }
            else -> {
                (mAdapter.listener as SearchActions).onCallbackClicked()
            }
        }
    }
}
