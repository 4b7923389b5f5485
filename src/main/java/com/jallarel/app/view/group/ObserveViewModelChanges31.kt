/*
 * Shows a received non-null string as a short toast in the fragment's context; null shows nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.widget.Toast
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges31(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        (p1 as String?)?.let {
            val toast: Toast = Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT)
            toast.show()
        }
    }
}
