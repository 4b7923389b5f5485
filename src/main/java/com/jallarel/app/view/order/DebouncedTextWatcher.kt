/*
 * Debounces text changes: each non-null change cancels the previously posted k_2 and schedules a
 * new one, built from the adapter and the current text, to run on the main thread after one second
 * without further changes.
 */
package com.jallarel.app.view.order

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

import androidx.window.layout.k_2

class DebouncedTextWatcher(private val adapter: OrderAdapter) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingSearch: k_2? = null

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text neither cancels nor replaces the runnable already waiting.
        s?.let { query ->
            pendingSearch?.let { handler.removeCallbacks(it) }
            pendingSearch = k_2(adapter, query, 27)
            handler.postDelayed(pendingSearch!!, 1000L)
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
