/*
 * Builds the navigation action to the login destination, carrying a registration source and an
 * invite code; getArguments packs both into a Bundle under the same two keys that
 * IntroFragmentArgs.fromBundle reads, so the key strings must match.
 */
package app.intro

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import java.io.Serializable

data class ActionMoveToLogin(
    val userRegistrationSource: UserRegistrationSource,
    val inviteCode: String
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_move_to_login
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is picked from the declared class, not the value: Parcelable is tested first,
        // so a type implementing both is stored as Parcelable, and a type implementing neither
        // makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
            result.putParcelable("userRegistrationSource", this.userRegistrationSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
            result.putSerializable("userRegistrationSource", this.userRegistrationSource as Serializable)
        } else {
            throw UnsupportedOperationException(
                UserRegistrationSource::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("inviteCode", this.inviteCode)
        return result
    }
}
