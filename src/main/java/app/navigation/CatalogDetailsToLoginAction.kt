/*
 * Describes the navigation step from the catalog details screen to login. getActionId picks the
 * destination, and getArguments packs the registration source and an invite code into a Bundle.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import java.io.Serializable

class CatalogDetailsToLoginAction(
    val userRegistrationSource: UserRegistrationSource
) : NavDirections {
    /**
     * No constructor parameter sets this value, so every instance sends the same inviteCode.
     */
    val inviteCode: String = ""

    override fun getActionId(): Int = AppResources.ViewIds.action_detailsCatalogFragment_to_Login

    /**
     * The Parcelable check runs first. The Serializable branch passes the value without a cast,
     * which compiles only because the declared type of userRegistrationSource already implements
     * Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
                result.putParcelable("userRegistrationSource", this.userRegistrationSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
                result.putSerializable("userRegistrationSource", this.userRegistrationSource)
            } else {
                throw UnsupportedOperationException(UserRegistrationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("inviteCode", this.inviteCode)
            return result
        }

    /**
     * inviteCode is identical across all instances, so equality and the hash depend on
     * userRegistrationSource alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogDetailsToLoginAction) return false

        if (userRegistrationSource != other.userRegistrationSource) return false
        if (inviteCode != other.inviteCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userRegistrationSource.hashCode()
        result = 31 * result + inviteCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDetailsCatalogFragmentToLogin(userRegistrationSource=$userRegistrationSource, inviteCode=$inviteCode)"
    }
}
