/*
 * Opens the single chat screen with a chat that may be null.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

/**
 * Null is allowed here. It is written as a null entry, counts as equal only to another null and
 * hashes to 0.
 */
class GroupToSingleChatAction(val singleChat: SingleChat?) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_singleChatFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
        result.putParcelable("singleChat", this.singleChat as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
        result.putSerializable("singleChat", this.singleChat as Serializable?)
      }

      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is GroupToSingleChatAction) {
      return false
    } else if (this.singleChat != other.singleChat) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return this.singleChat?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "ActionGroupFragmentToSingleChatFragment(singleChat=" + this.singleChat + ")"
  }
}
