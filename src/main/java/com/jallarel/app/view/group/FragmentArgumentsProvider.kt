/*
 * Supplies a fragment's arguments Bundle on each call, throwing IllegalStateException when it has
 * none.
 */
package com.jallarel.app.view.group

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
