/*
 * Shows or hides the fragment's content card from an observed nullable flag: true makes it
 * visible, false removes it from the layout, and null leaves it unchanged.
 */
package com.jallarel.app.view.group

import android.view.View
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Lambda

internal class GroupCommunicationFragmentObserveViewModelChanges5(private val fragment: GroupCommunicationFragment): Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 != null && p1){
            with(fragment._binding.contentLayout as MaterialCardView){ visibility = View.VISIBLE }
        }else if (p1 != null && !p1){
            with(fragment._binding.contentLayout as MaterialCardView){ visibility = View.GONE }
        }
    }
}
