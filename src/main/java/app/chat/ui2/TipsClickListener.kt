/*
 * Turns a tap on a tips screen entry into navigation, with the listener's index choosing the
 * destination and the screen key passed along. Each branch looks up the NavController for the
 * fragment and hands the direction to ViewUtils.navigate.
 */
package app.chat.ui2

import android.view.View
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.helpline.TipsFragment
import navigation.NavControllerHelper

class TipsClickListener(private val fragment: TipsFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            // Indexes 0 to 4 open tips details with the keys start, share, margin, message and
            // comment.
            0 -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToTipsdetailsFragment("start"))
            1 -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToTipsdetailsFragment("share"))
            2 -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToTipsdetailsFragment("margin"))
            3 -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToTipsdetailsFragment("message"))
            4 -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToTipsdetailsFragment("comment"))
            // Indexes 5 and 6 open legal details with terms and policy; any other index, including
            // a negative one, opens "returns".
            5 -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToLegaldetailsFragment("terms"))
            6 -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToLegaldetailsFragment("policy"))
            else -> ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionTipsFragmentToLegaldetailsFragment("returns"))
        }
    }
}
