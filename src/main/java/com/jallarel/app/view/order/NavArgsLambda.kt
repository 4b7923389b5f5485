/*
 * Supplies a fragment's argument Bundle on demand as a no-argument function, throwing
 * IllegalStateException when the fragment has no arguments.
 */
package com.jallarel.app.view.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavArgsLambda(
    val fragment: Fragment,
) : Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
