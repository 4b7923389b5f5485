/*
 * Shows a received non-null message as a short toast using the fragment's context; a null message
 * shows nothing at all.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.widget.Toast
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges25(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val resp = p1 as String?
        resp?.let {
            val toast: Toast = Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT)
            toast.show()
        }
    }
}
