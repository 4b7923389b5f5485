/*
 * Supplies a fragment's arguments Bundle when invoked, and throws IllegalStateException naming the
 * fragment if no arguments were set.
 */
package com.jallarel.app.view.social

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
