/*
 * Applies a fetched user's profile to the one-to-one thread header. A user blocked by the current
 * user switches the screen to the blocked banner with its text and hides smart replies. Otherwise
 * the banner is hidden, avatar and status are stored and the header is refreshed. In both cases
 * the fragment's name and the title take the user's name, and errors show a toast only while the
 * fragment is attached.
 */
package app.chat.handlers

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.User
import com.jallarel.app.R
import com.jallarel.app.view.chat.ChatThreadFragment

/**
 * Gets the user info
 */
class UserInfoListener(private val chatFragment: ChatThreadFragment) : BeldeTro.CallbackListener<User>() {

    override fun onError(e: BeldeTroException) {
        if (!chatFragment.isDetached && chatFragment.isAdded) Toast.makeText(
            chatFragment.requireActivity(),
            "User is currently not signed up on the new App.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onSuccess(user: User) {
        if (user.isBlockedByMe) {
            chatFragment.isBlocked = true
            chatFragment._binding.smartReplyList.visibility = View.GONE
            chatFragment._binding.appBar.toolbar.isSelected = false
            val blockedText: String = "You've blocked " + user.name
            chatFragment._binding.blockedText.text = blockedText
            chatFragment._binding.blockedLayout.visibility = View.VISIBLE
        } else {
            chatFragment.isBlocked = false
            chatFragment._binding.blockedLayout.visibility = View.GONE
            // A null avatar keeps whatever avatarUrl was already set.
            if (user.avatar != null) {
                chatFragment.avatarUrl = user.avatar
            }
            // Only "online" recolours the subtitle; other statuses leave its colour as it was.
            if (user.status == "online") {
                if (!chatFragment.isDetached && chatFragment.isAdded) chatFragment._binding.appBar.subtitle.setTextColor(
                    ContextCompat.getColor(
                        chatFragment.requireActivity(),
                        R.color.colorPrimary
                    )
                )
            }
            // toString turns a null status into the text "null".
            chatFragment.status = user.status.toString()
            chatFragment.updateHeader()
            // The subtitle text is set but kept invisible, still taking up its space in the
            // layout.
            chatFragment._binding.appBar.subtitle.visibility = View.INVISIBLE
            chatFragment._binding.appBar.subtitle.text = chatFragment.status
        }

        chatFragment.name = user.name
        chatFragment._binding.appBar.title.text = chatFragment.name
    }
}
