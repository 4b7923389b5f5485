package com.jallarel.app.view.cart

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [Fragment]'s arguments and fails when the fragment has none.
 */
class CODPaymentFragmentNavArgs(
        @JvmField val fragment: Fragment
) : Lambda<Bundle>(0), () -> Bundle {

    /**
     * Throws only when invoked, so missing arguments fail at first access, not at construction.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
