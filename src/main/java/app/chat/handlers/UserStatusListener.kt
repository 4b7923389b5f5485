/*
 * Updates the one-to-one thread header when users go online or offline, acting only for the user
 * whose uid equals the fragment's groupId: the subtitle takes that user's status text, coloured
 * primary when online and black when offline.
 */
package app.chat.handlers

import android.view.View
import androidx.core.content.ContextCompat
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.User
import com.jallarel.app.R
import com.jallarel.app.view.chat.ChatThreadFragment

class UserStatusListener(private val chatFragment: ChatThreadFragment) : BeldeTro.UserListener() {
    override fun onUserOffline(user: User) {
        if (user.uid == chatFragment.groupId) {
            if (chatFragment.isAdded && !chatFragment.isDetached) {
                // The run block uses the activity only as a receiver; its body reaches the views
                // through chatFragment.
                chatFragment.requireActivity()
                    .run {
                        chatFragment._binding.appBar.subtitle.setTextColor(
                            ContextCompat.getColor(
                                chatFragment.requireContext(), R.color.black
                            )
                        )
                        chatFragment._binding.appBar.subtitle.text = user.status
                    }
            }
        }
        // This line sits outside both checks, so it runs for every offline event, whichever user
        // it names.
        chatFragment._binding.appBar.subtitle.visibility = View.INVISIBLE
    }

    override fun onUserOnline(user: User) {
        if (user.uid == chatFragment.groupId) {
            if (chatFragment.isAdded) {
                chatFragment._binding.appBar.subtitle.visibility = View.INVISIBLE
                chatFragment._binding.appBar.subtitle.text = user.status
                chatFragment._binding.appBar.subtitle.setTextColor(
                    ContextCompat.getColor(
                        chatFragment.requireContext(), R.color.colorPrimary
                    )
                )
            }
        }
    }
}
