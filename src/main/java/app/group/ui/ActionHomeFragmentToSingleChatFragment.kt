/*
 * Holds an optional chat for one navigation action and puts it into a Bundle under the key
 * singleChat, trying Parcelable before Serializable.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import app.res.R
import java.io.Serializable

data class ActionHomeFragmentToSingleChatFragment(
  val singleChat: SingleChat?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_homeFragment_to_singleChatFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressWarnings("CheckResult")
  override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
        // The nullable cast allows a null chat, which is stored as a null value under the key.
        result.putParcelable("singleChat", this.singleChat as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
        result.putSerializable("singleChat", this.singleChat as Serializable?)
      }
      return result
    }
}
