/*
 * Intercepts the system back press during sign-up and, instead of leaving, shows a confirmation
 * bottom sheet whose buttons are handled by a SignUpHandleOnBackPressed built around the same
 * fragment.
 */
package com.jallarel.app.view.login

import android.text.SpannableString
import androidx.activity.OnBackPressedCallback
import app.res.LayoutIds
import com.jallarel.app.view.ViewUtils

/**
 * Passing true enables the callback as soon as it is registered, so it consumes every back press
 * until it is disabled.
 */
class SignUpBackPressedCallback(val fragment: SignUpFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val message = "Your account setup is incomplete. Are you sure you want to exit the app?"
        // Back only asks for confirmation; SignUpHandleOnBackPressed wires the sheet's buttons.
        ViewUtils.showBottomSheet(
            -1,
            data = null,
            layoutRes = LayoutIds.fragment_register_for_reseller_3,
            title = "Exit App",
            text = SpannableString(message),
            buttonText = "YES, EXIT",
            laterText = "NO, CONTINUE",
            isLaterVisible = true,
            isImageVisible = false,
            activity = fragment.requireActivity(),
            sheetAction = SignUpHandleOnBackPressed(fragment)
        )
    }
}
