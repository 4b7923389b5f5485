/*
 * Supplies a fragment's arguments Bundle on demand and fails loudly when there is none.
 */
package com.jallarel.app.view.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavArgsLambda(private val fragment: Fragment) :
    Lambda<Bundle>(0), Function0<Bundle> {
  override fun invoke(): Bundle {
    val arguments = fragment.arguments
    // Missing arguments end in an IllegalStateException that names the fragment, rather than a
    // null Bundle.
    return arguments ?: throw IllegalStateException(
        "Fragment " + fragment + " has null arguments"
    )
  }
}
