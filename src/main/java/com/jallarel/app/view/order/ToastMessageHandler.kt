/*
 * Observer callback that shows its String argument as a short toast; null is not filtered out
 * here.
 */
package com.jallarel.app.view.order

import android.widget.Toast

class ToastMessageHandler(private val fragment:OrderFragment):(Any?)->Unit {
    override fun invoke(p1: Any?) {
        val message=p1 as String?
        Toast.makeText(fragment.context,message,Toast.LENGTH_SHORT).show()
    }
}
