/*
 * Supplies the fragment's arguments bundle, throwing IllegalStateException that names the fragment
 * when the arguments are null.
 */
package com.jallarel.app.view.nonloggedin

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsInitializer(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
