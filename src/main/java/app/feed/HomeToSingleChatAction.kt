/*
 * Wraps one optional chat object as the only navigation argument for a fixed action id. equals,
 * hashCode and toString depend on that value alone.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

/**
 * [NavDirections] for the action [ViewIds.action_homeFragment_to_singleChatFragment].
 */
class HomeToSingleChatAction(
  public val singleChat: SingleChat?
) : NavDirections {
  public override fun getActionId(): Int = ViewIds.action_homeFragment_to_singleChatFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // There is no throwing else branch here. If SingleChat implements neither interface, the
      // Bundle comes back empty; a null singleChat with a matching type is stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
        result.putParcelable("singleChat", this.singleChat as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
        result.putSerializable("singleChat", this.singleChat as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeToSingleChatAction) return false
    if (this.singleChat != other.singleChat) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null chat hashes to 0, which is consistent with equals, where two actions holding null
    // compare equal.
    val result = this.singleChat?.hashCode() ?: 0
    return result
  }

  public override fun toString(): String {
    var result = "ActionHomeFragmentToSingleChatFragment("
    result += "singleChat=$singleChat"
    result += ")"
    return result
  }
}
