/*
 * Reports the chat SDK's unblock result on the blocked-users screen: success shows a snackbar
 * naming the user, and failure shows a long toast. Both callbacks return early once the fragment
 * has no activity, because it then has no resources or screen to show them on.
 */
package com.jallarel.app.view.blocked

import android.view.View
import android.widget.Toast
import app.res.AppResources
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.User
import com.google.android.material.snackbar.Snackbar

/** The outcome of unblocking [user]: a snackbar on [view], or a toast when the chat SDK refuses. */
class UnblockCallback(
    val fragment: BlockedUsersFragment,
    val user: User,
    val view: View
) : BeldeTro.CallbackListener<HashMap<String, String>>() {
    override fun onSuccess(result: HashMap<String, String>?) {
        if (fragment.activity == null) return
        // The duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(
            view, String.format(fragment.resources.getString(AppResources.StringIds.user_unblocked), user.name), 0
        ).show()
    }

    override fun onError(e: BeldeTroException) {
        if (fragment.activity == null) return
        Toast.makeText(
            fragment.activity!!,
            fragment.resources.getString(AppResources.StringIds.unblock_user_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
