/*
 * Navigation action to the privacy destination that passes one string, screenName, as its only
 * argument; equality, hash and text form all come from that one value.
 */
package app.ui.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R

class ActionPrivacy constructor(
  val screenName: String
) : NavDirections {

  override fun getActionId(): Int = R.id.action_privacy

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("screenName", this.screenName)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Null or an instance of any other class is never equal.
    if (javaClass != other?.javaClass) return false

    other as ActionPrivacy

    if (screenName != other.screenName) return false

    return true
  }

  override fun hashCode(): Int {
    return screenName.hashCode()
  }
  override fun toString(): String {
    return "ActionPrivacy(" +
        "screenName=" + screenName +
        ")"
  }
}
