/*
 * Builds the NavDirections from the tips list to the tips details screen, carrying the tip's
 * screen key in the bundle under "screen", the key that TipsDetailsArgs.fromBundle reads back.
 */
package com.jallarel.app.view.helpline

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R

/** Navigation from the tips list: each tip opens TipsDetailsFragment with its screen key. */
class TipsFragmentDirections private constructor() {
    private data class ActionNavigationTipsToTipsDetailsFragment(val screen: String) : NavDirections {
        override fun getActionId() = R.id.action_tipsFragment_to_tipsdetailsFragment

        override fun getArguments() = Bundle().apply { putString("screen", screen) }
    }

    companion object {
        fun actionNavigationTipsToTipsDetailsFragment(screen: String): NavDirections =
            ActionNavigationTipsToTipsDetailsFragment(screen)
    }
}
