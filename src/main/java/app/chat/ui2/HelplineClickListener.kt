/*
 * Routes taps on the helpline screen, with one listener per view and an action code fixed at
 * construction deciding what the tap does. Codes 2 to 9 first send a tracking event through the
 * hosting MainActivity, then either open a search by topic key or navigate by the tapped view's
 * id. Code 1 starts a temporary chat, and any unlisted code opens the logged issues screen.
 */
package app.chat.ui2

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.helpline.HelplineFragment
import com.jallarel.app.viewmodel.ChatViewModel
import navigation.NavControllerHelper

class HelplineClickListener(private val fragment: HelplineFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = fragment
        when (action) {
            // Codes 0, 10 and 11 navigate by view id with no tracking event, so the tapped view's
            // id alone picks the topic.
            0 -> fragment.navigateToTopic(v.id)
            // The hosting activity must be a MainActivity, or the cast throws ClassCastException;
            // the same holds for every tracked branch below.
            1 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("CHATSE", "CHATUS")
                fragment.requireContext()
                val chatViewModel: ChatViewModel = fragment.chatViewModel
                // The chat contact comes from the login repository: a null rmName becomes an empty
                // string, the token is passed as an empty string, and rmPhone may stay null.
                val adminId: String = fragment.loginViewModel.loginRepository.rmId.toString()
                val adminName: String = fragment.loginViewModel.loginRepository.rmName ?: ""
                val adminIdToken: String? = ""
                val adminPhone: String? = fragment.loginViewModel.loginRepository.rmPhone
                chatViewModel.setTempChatWithMessage(adminId, adminName, "", adminIdToken, adminPhone)
            }
            else -> when (action) {
                // Codes 2 to 6 each pair a tracking label with the lowercase search key given to
                // navigateToSearch; for example, code 4 sends REFUND and searches "refund".
                2 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("ALLTOP", "GENRAL")
                    fragment.navigateToSearch("general")
                }
                3 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("ALLTOP", "RESELL")
                    fragment.navigateToSearch("reselling")
                }
                4 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("ALLTOP", "REFUND")
                    fragment.navigateToSearch("refund")
                }
                5 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("ALLTOP", "MARGIN")
                    fragment.navigateToSearch("margin")
                }
                6 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("ALLTOP", "ORDER")
                    fragment.navigateToSearch("order")
                }
                // Codes 7 to 9 log under the RPTISU category before navigating by view id.
                7 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("RPTISU", "DELAY")
                    fragment.navigateToTopic(v.id)
                }
                8 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("RPTISU", "PAYWAL")
                    fragment.navigateToTopic(v.id)
                }
                9 -> {
                    (fragment.activity as MainActivity).sendTrackingEvent("RPTISU", "RETURN")
                    fragment.navigateToTopic(v.id)
                }
                10 -> fragment.navigateToTopic(v.id)
                // Codes above 11, and negative codes, fall through to the else branch and open the
                // logged issues screen.
                11 -> fragment.navigateToTopic(v.id)
                else -> ViewUtils.navigate(
                    NavControllerHelper.findNavController(fragment),
                    ActionOnlyNavDirections(R.id.action_helplineFragment_to_loggedIssuesFragment)
                )
            }
        }
    }
}
