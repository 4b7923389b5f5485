package com.jallarel.app.view.nonloggedin

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        return when (args) {
            // Fails fast, so callers never receive a null Bundle.
            null -> throw IllegalStateException("Fragment $fragment has null arguments")
            else -> args
        }
    }
}
