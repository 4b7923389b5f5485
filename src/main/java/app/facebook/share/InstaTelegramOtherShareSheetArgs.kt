/*
 * Rebuilds the typed arguments of the share sheet from the Bundle that the Navigation component
 * delivers. fromBundle requires catalog and group to be present and non-null, and throws
 * IllegalArgumentException otherwise. It fills position and sharingText with the same defaults the
 * constructor declares, -1 and an empty string. ShareSheetClickListener reads catalog and group
 * from the resulting object when an option is clicked.
 */
package app.facebook.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class InstaTelegramOtherShareSheetArgs (
  val catalog:Catalog,
  val group:Group,
  val position:Int=-1,
    val sharingText:String=""
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstaTelegramOtherShareSheetArgs {
            // Setting this class's loader before any read lets the Bundle find app-defined classes
            // such as Catalog and Group when it unmarshals their Parcelable or Serializable
            // values.
            bundle.setClassLoader(InstaTelegramOtherShareSheetArgs::class.java
                .classLoader)
            val __catalog : Catalog?
            if (bundle.containsKey("catalog")) {
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)
                        ||
                        Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    // The value is cast without an instanceof check, so a key holding some other
                    // type raises ClassCastException here rather than the IllegalArgumentException
                    // used for missing or null values.
                    __catalog = bundle.get("catalog") as Catalog?
                } else {
                    throw UnsupportedOperationException(Catalog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__catalog == null) {
                    throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            val __group : Group?
            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java)
                        ||
                        Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    __group = bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            val __position: Int
            // containsKey is what gives the -1 default. Calling getInt alone on a missing key
            // would yield 0, which could be mistaken for a real first position.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = -1
            }
            val __sharingText : String?
            if (bundle.containsKey("sharingText")) {
                __sharingText = bundle.getString("sharingText")
                if (__sharingText == null) {
                    throw IllegalArgumentException("Argument \"sharingText\" is marked as non-null but was passed a null value.")
                }
            } else {
                __sharingText = ""
            }
            return InstaTelegramOtherShareSheetArgs(__catalog, __group,
                    __position,
                    __sharingText)
        }
    }
}
