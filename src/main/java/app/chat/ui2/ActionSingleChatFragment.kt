package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.chat.SingleChat

/** The global way to a single chat (action_singleChatFragment), carrying the chat to open. */
data class ActionSingleChatFragment(val singleChat: SingleChat?) : NavDirections {

    override fun getActionId(): Int = R.id.action_singleChatFragment

    override fun getArguments(): Bundle = Bundle().apply {
            putParcelable("singleChat", this@ActionSingleChatFragment.singleChat)
        }
}
