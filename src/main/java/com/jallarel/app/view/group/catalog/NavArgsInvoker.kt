package com.jallarel.app.view.group.catalog

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [fragment]'s arguments.
 *
 * @throws IllegalStateException when [Fragment.getArguments] is `null`
 */
class NavArgsInvoker(val fragment: Fragment) : Lambda<Bundle>(0),
    () -> Bundle {
    /**
     * Arguments are read on each call, so a Bundle set after construction is still picked up.
     */
    override fun invoke(): Bundle {
        val d = fragment
        return d.arguments
            ?: throw IllegalStateException("Fragment $d has null arguments")
    }
}
