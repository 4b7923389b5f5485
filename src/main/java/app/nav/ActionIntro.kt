/*
 * Describes navigation to ViewIds.action_intro, carrying a registration source and an invite code.
 * getArguments packs them into a Bundle under the keys userRegistrationSource and inviteCode.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import java.io.Serializable

data class ActionIntro(
    val userRegistrationSource: UserRegistrationSource,
    val inviteCode: String
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_intro

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The source is non-null and required. It is stored as Parcelable if possible,
            // otherwise as Serializable, and if it is neither getArguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
                result.putParcelable("userRegistrationSource", this.userRegistrationSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
                result.putSerializable("userRegistrationSource",
                        this.userRegistrationSource as Serializable)
            } else {
                throw UnsupportedOperationException(UserRegistrationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // inviteCode is a non-null String, so this key always holds a string value.
            result.putString("inviteCode", this.inviteCode)
            return result
        }
}
