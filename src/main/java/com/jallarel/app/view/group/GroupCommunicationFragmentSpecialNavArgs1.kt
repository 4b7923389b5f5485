/*
 * Supplies the fragment's argument Bundle for reading navigation arguments, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.jallarel.app.view.group

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class GroupCommunicationFragmentSpecialNavArgs1(private val fragment: Fragment): Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
