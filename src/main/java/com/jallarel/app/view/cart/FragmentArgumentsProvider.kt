/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException that names the
 * fragment when no arguments were set.
 */
package com.jallarel.app.view.cart

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
