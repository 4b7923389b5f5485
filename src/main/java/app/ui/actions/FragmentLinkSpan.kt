/*
 * Makes a span of text clickable and styles it, with the integer type choosing the behaviour: 0
 * and 1 open the privacy screen from a login fragment, with "terms" or an empty argument, and any
 * other value starts a temporary chat from a home fragment. onClick and updateDrawState switch on
 * the same type, so the fragment passed in must match that type for both the navigation casts and
 * the colouring casts.
 */
package app.ui.actions

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.res.AppResources
import navigation.NavControllerHelper
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.login.LoginFragment

class FragmentLinkSpan(private val fragment: androidx.fragment.app.Fragment, val type: Int) :
    ClickableSpan() {

    override fun onClick(widget: View) {

        // A type of 0 or 1 with a fragment that is not a LoginFragment, or any other type with a
        // fragment that is not a HomeFragment, makes the cast throw ClassCastException.
        when(type) {
            0 -> {
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment as LoginFragment), ActionPrivacy("terms"))
            }
            1 -> {
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment as LoginFragment), ActionPrivacy(""))
            }
            else -> {
                (fragment as HomeFragment).run {
                    val context = requireContext()

                    // Opens a temporary chat with the stored contact, using an empty message and
                    // picture; a missing name or phone becomes an empty string.
                    chatViewModel.setTempChatWithMessage(
                        uid = loginViewModel.loginRepository.getRmId().toString(),
                        name = loginViewModel.loginRepository.getRmName() ?: "",
                        message = "",
                        dpUrl = "",
                        phoneNumber = loginViewModel.loginRepository.getRmPhone() ?: ""
                    )
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Each branch calls super first so the default link styling is applied, then overrides the
        // colour and removes the underline; login links take the primary colour from the
        // activity's resources, and the others are red.
        when(type) {
            0 -> {
                super.updateDrawState(ds)
                ds.run {
                    color = (fragment as LoginFragment).requireActivity().getResources()
                        .getColor(AppResources.ColorIds.color_primary)
                    isUnderlineText = false
                }
            }
            1 -> {
                super.updateDrawState(ds)
                ds.run {
                    color = (fragment as LoginFragment).requireActivity().getResources()
                        .getColor(AppResources.ColorIds.color_primary)
                    isUnderlineText = false
                }
            }
            else -> {
                super.updateDrawState(ds)
                ds.run {
                    isUnderlineText = false
                    color = Color.RED
                }
            }
        }
    }

}
