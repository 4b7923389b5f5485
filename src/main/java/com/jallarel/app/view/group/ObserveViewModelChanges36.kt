/*
 * Shows any posted string as a short toast, using the fragment's current context.
 */
package com.jallarel.app.view.group

import android.widget.Toast
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges36(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        Toast
            .makeText(homeFragment.getContext(), `it` as String?, Toast.LENGTH_SHORT)
            .show()
    }
}
