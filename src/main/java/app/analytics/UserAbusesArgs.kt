/*
 * Rebuilds UserAbusesArgs from a Bundle, requiring a non-null group and defaulting the optional
 * prmotionScore.
 */
package app.analytics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class UserAbusesArgs(
    val group: Group,
    val prmotionScore: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserAbusesArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's Group class when
            // it is read.
            bundle.classLoader = UserAbusesArgs::class.java.classLoader
            val __group : Group?
            if (bundle.containsKey("group")) {
                // A missing key, a null value, or a Group class that is neither Parcelable nor
                // Serializable each throws instead of returning.
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) || Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    __group = bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }

            val __promotionScore : Int
            // The key spelling prmotionScore must match the one used where the Bundle is filled.
            // An absent key yields -1, so a Bundle holding only a group gives prmotionScore -1.
            __promotionScore = if (bundle.containsKey("prmotionScore")) {
                bundle.getInt("prmotionScore")
            } else
                -1

            return UserAbusesArgs(
                __group,
                __promotionScore
            )
        }
    }
}
