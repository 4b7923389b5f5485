/*
 * Describes navigation along the logged issues to single chat action, passing a nullable
 * SingleChat under the "singleChat" key.
 */
package app.chat.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

data class ActionLoggedIssuesFragmentToSingleChatFragment(val singleChat: SingleChat?) : NavDirections {

    override fun getActionId(): Int = R.id.action_loggedIssuesFragment_to_singleChatFragment


    override fun getArguments(): Bundle = Bundle().apply {
            // The branch depends only on which interface the SingleChat type implements:
            // Parcelable wins if both apply, a null value is still written, and neither interface
            // leaves the bundle without the key.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                putParcelable("singleChat", this@ActionLoggedIssuesFragmentToSingleChatFragment.singleChat)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                putSerializable("singleChat", this@ActionLoggedIssuesFragmentToSingleChatFragment.singleChat as Serializable?)
            }
        }

}
