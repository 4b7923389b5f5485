/*
 * Handles two clicks on the chat list screen, chosen by action. Action 0 opens the helpline
 * destination through ViewUtils.navigate with no arguments, and any other value pops back one
 * step.
 */
package app.chat.handlers

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import navigation.NavControllerHelper
import app.res.ViewIds
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.chat.ChatFragment

internal class ChatFragmentClickListener(
    private val fragment: ChatFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val id: Int
        val ctrl: NavController
        when (action) {
            0 -> {
                id = ViewIds.helplineFragment
                ctrl = NavHostFragment.findNavController(fragment)
                ViewUtils.navigate(ctrl, id, null)
            }
            else -> {
                // Unlike action 0, this branch gets its controller from NavControllerHelper rather
                // than NavHostFragment.
                ctrl = NavControllerHelper.findNavController(fragment)
                ctrl.navigateUp()
            }
        }
    }
}
