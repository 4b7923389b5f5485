/*
 * Describes navigation from tips to tips details, passing the screen key under "screen".
 */
package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R

data class ActionTipsFragmentToTipsdetailsFragment(val screen: String) : NavDirections {

    override fun getActionId(): Int = R.id.action_tipsFragment_to_tipsdetailsFragment


    override fun getArguments(): Bundle = Bundle().apply {
            // TipsDetailsFragmentArgs.fromBundle reads this same "screen" key back.
            putString("screen", this@ActionTipsFragmentToTipsdetailsFragment.screen)
        }

}
