/*
 * Observer callback that shows a given string as a short toast and ignores null; a non-String
 * value fails the cast.
 */
package com.jallarel.app.view.order

import android.widget.Toast

class NullableToastHandler(private val fragment:OrderFragment):(Any?)->Unit {
    override fun invoke(p1: Any?) {
        val msg= p1 as String?
        msg?.let {
            Toast.makeText(fragment.context,it, Toast.LENGTH_SHORT).show()
        }
    }
}
