package com.jallarel.app.view.login

import android.text.SpannableString
import androidx.activity.OnBackPressedCallback
import app.res.LayoutIds
import com.jallarel.app.view.ViewUtils

/**
 * Enabled from construction, so it takes every back press while it is registered.
 */
class SignUpBackPressedCallback(val fragment: SignUpFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val message = "Your account setup is incomplete. Are you sure you want to exit the app?"
        // Back only asks for confirmation; closing the dialog calls the fragment's
        // inflateRemoveGroup.
        ViewUtils.showConfirmDialog(
            -1,
            title = "Exit App",
            message = SpannableString(message),
            buttonText1 = "YES, EXIT",
            buttonText2 = "NO, CONTINUE",
            ctx = fragment.requireActivity(),
            closeListener = fragment::inflateRemoveGroup,
            addTop = false,
            buttonListener = null,
            viewId = LayoutIds.fragment_register_for_reseller_3,
            dismissWhenClickingOutside = true
        )
    }
}
