/*
 * Handles the reply to an unblock request: success shows a snackbar naming the user, hides the
 * blocked banner, sets isBlocked to false and blockedUid to null, and error toasts the SDK
 * message; the returned map is not read.
 */
package app.chat.handlers

import android.view.View
import android.widget.Toast
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.google.android.material.snackbar.Snackbar
import com.jallarel.app.R
import com.jallarel.app.view.chat.ChatThreadFragment

/**
 * Confirms an unblocked user and hides the blocked layout
 */
class UnblockUserListener(private val chatFragment: ChatThreadFragment) :
    BeldeTro.CallbackListener<java.util.HashMap<String, String>?>() {
    override fun onError(e: BeldeTroException) {
        // activity is null if the fragment is no longer attached.
        val activity = chatFragment.activity ?: return
        Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
    }

    override fun onSuccess(stringStringHashMap: HashMap<String, String>?) {
        if (chatFragment.activity == null) return
        // String.format fills the user_unblocked resource with the fragment's name, which
        // UserInfoListener sets.
        Snackbar.make(
            chatFragment._binding.recyclerView,
            String.format(
                chatFragment.resources.getString(R.string.user_unblocked),
                chatFragment.name
            ),
            Snackbar.LENGTH_LONG
        ).show()
        chatFragment._binding.blockedLayout.visibility = View.GONE
        chatFragment.isBlocked = false
        chatFragment.blockedUid = null
    }
}
