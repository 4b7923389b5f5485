/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException rather than
 * returning null when none were set.
 */
package com.jallarel.app.view.cart

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsLambda( fragment : Fragment) : Function0<Bundle>{
    val fragment = fragment
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment "+fragment+" has null arguments")
    }
}
