/*
 * Describes navigation from tips to legal details, passing screenName under the "screenName" key.
 */
package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R

data class ActionTipsFragmentToLegaldetailsFragment(val screenName: String) : NavDirections {

    override fun getActionId(): Int = R.id.action_tipsFragment_to_legaldetailsFragment


    override fun getArguments(): Bundle = Bundle().apply {
            // The key here is "screenName", unlike the "screen" key used by the tips details
            // direction.
            putString("screenName", this@ActionTipsFragmentToLegaldetailsFragment.screenName)
        }

}
