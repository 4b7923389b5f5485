/*
 * Describes navigation along the help line to single chat action, carrying an optional SingleChat
 * as the "singleChat" argument.
 */
package app.chat.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

data class ActionHelpLineFragmentToSingleChatFragment(val singleChat: SingleChat?) : NavDirections {

    override fun getActionId(): Int = R.id.action_helpLineFragment_to_singleChatFragment

    override fun getArguments(): Bundle = Bundle().apply {
            // The check tests the SingleChat class, not the value, so a null singleChat still
            // takes a branch and is stored as null; if SingleChat implements neither interface,
            // the bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                putParcelable("singleChat", this@ActionHelpLineFragmentToSingleChatFragment.singleChat)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                putSerializable("singleChat", this@ActionHelpLineFragmentToSingleChatFragment.singleChat as Serializable?)
            }
        }

}
