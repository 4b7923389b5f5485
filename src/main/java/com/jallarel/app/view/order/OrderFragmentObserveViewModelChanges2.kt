/*
 * Shows each non-null message string from the view model as a short toast in the fragment's
 * context, and ignores null.
 */
package com.jallarel.app.view.order

import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class OrderFragmentObserveViewModelChanges2(private val fragment: OrderFragment)
    : Lambda<Unit>(1), Function1<String?, Unit> {

        override fun invoke(p1: String?) {
            p1?.let {
                Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
            }
        }
}
