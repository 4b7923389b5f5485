/*
 * Handles clicks on the analytics tools screen by choosing a navigation target from mode. Mode 0
 * pops the back stack, and mode 1 opens group info with the screen's current group. Any other mode
 * navigates by action id alone to the order destination.
 */
package app.analytics

import android.view.View

import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.growthTools.AnalyticsTools
import navigation.NavControllerHelper
import androidx.navigation.ActionOnlyNavDirections

class AnalyticsToolsClickListener(val tools: AnalyticsTools, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> NavControllerHelper.findNavController(tools).popBackStack()
            // The action built here always carries toShowInfo false, since that field is fixed in
            // ActionToGroupInfoFragmentArgs.
            1 -> ViewUtils.navigate(
                NavControllerHelper.findNavController(tools),
                ActionToGroupInfoFragmentArgs(
                    tools.navArgs.group
                )
            )
            else -> ViewUtils.navigate(
                NavControllerHelper.findNavController(tools),
                ActionOnlyNavDirections(R.id.action_analyticsTools_to_orderFragment)
            )
        }
    }
}
