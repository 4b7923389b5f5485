/*
 * Rebuilds the analytics tools screen's arguments from a navigation Bundle. A Group is required
 * under "group". An Int under "prmotionScore" is optional and defaults to -1.
 */
package app.analytics

import android.os.Bundle
import android.os.Parcelable

import com.jallarel.app.model.source.local.entity.Group
import app.util.text.CommonHelpers
import androidx.navigation.NavArgs

import java.io.Serializable

data class AnalyticsToolsArgs(
    val group: Group,
    val prmotionScore: Int
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnalyticsToolsArgs {
            var group : Group? = null
            // The presence check is delegated to CommonHelpers.containsBundleKey with the bundle,
            // a label, this class and the key. A false result ends in the missing-argument
            // exception below.
            if (CommonHelpers.containsBundleKey(bundle, "bundle", AnalyticsToolsArgs::class.java, "group")){
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                    Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    // The stored value is cast to Group?, so a value of another type under "group"
                    // throws ClassCastException. A stored null is rejected on the next line.
                    group = bundle.get("group") as Group?
                    if (group == null) {
                        throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum.")

                }
            }
            else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            // A bundle without the key yields -1, and one holding 42 yields 42.
            val prmotionScore : Int = if (bundle.containsKey("prmotionScore")) {
                bundle.getInt("prmotionScore")
            }else
                -1
            // The non-null assertion cannot fail here, because every path that leaves group null
            // has already thrown.
            return AnalyticsToolsArgs(group!!, prmotionScore)
        }
    }
}
