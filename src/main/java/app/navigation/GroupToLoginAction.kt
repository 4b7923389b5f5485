/*
 * Describes the move from the group screen to login. getArguments carries the registration source
 * and an invite code in the Bundle it builds.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import java.io.Serializable

class GroupToLoginAction(val userRegistrationSource: UserRegistrationSource) : NavDirections {
  /**
   * The constructor does not set this value, so every instance carries the same one. Equality
   * between two instances therefore turns on userRegistrationSource alone.
   */
  val inviteCode: String = ""

  override fun getActionId(): Int = AppResources.ViewIds.action_GroupFragment_to_Login

  override fun getArguments(): Bundle {
      val result = Bundle()
      // The put calls need a value of the interface type, so the source is cast after the runtime
      // check confirms it. If neither interface applies, the method throws
      // UnsupportedOperationException instead of returning arguments.
      if (Parcelable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
        result.putParcelable("userRegistrationSource", this.userRegistrationSource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
        result.putSerializable("userRegistrationSource", this.userRegistrationSource as Serializable)
      } else {
        throw UnsupportedOperationException(UserRegistrationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putString("inviteCode", this.inviteCode)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is GroupToLoginAction) {
      return false
    } else if (this.userRegistrationSource != other.userRegistrationSource) {
      return false
    } else if (this.inviteCode != other.inviteCode) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The invite code is folded in as 31 * sourceHash + codeHash.
    var result = this.userRegistrationSource.hashCode()
    result = 31 * result + this.inviteCode.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGroupFragmentToLogin(userRegistrationSource=" + this.userRegistrationSource + ", inviteCode=" + this.inviteCode + ")"
  }
}
