/*
 * Rebuilds the share sheet's arguments from a navigation Bundle. fromBundle treats catalog and
 * group as required non-null values and falls back to defaults for the optional ones. For example,
 * a Bundle holding only catalog and group yields position -1 and isAllItem true.
 */
package app.facebook.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class FacebookShareBottomSheetArgs(
  val catalog: Catalog,
  val group: Group,
  val position: Int = -1,
  val isAllItem: Boolean = true,
  val sharingText: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FacebookShareBottomSheetArgs {
      // The class loader is set before any read so that Parcelable entries of app classes can be
      // unmarshalled.
      bundle.classLoader = FacebookShareBottomSheetArgs::class.java.classLoader
      val __catalog : Catalog?
      if (bundle.containsKey("catalog")) {
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
            Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
          // Bundle.get returns the stored object whichever way it was written, so one cast covers
          // both the Parcelable and the Serializable case; a value of another type throws
          // ClassCastException here.
          __catalog = bundle.get("catalog") as Catalog?
        } else {
          throw UnsupportedOperationException(Catalog::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__catalog == null) {
          throw IllegalArgumentException(
              "Argument \"catalog\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
      }
      val __group : Group?
      if (bundle.containsKey("group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__group == null) {
          throw IllegalArgumentException(
              "Argument \"group\" is marked as non-null but was passed a null value."
          )
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      // Optional arguments check containsKey first, because getInt and getBoolean would otherwise
      // return 0 and false, not the intended -1 and true.
      val __position : Int  = if (bundle.containsKey("position")) {
        bundle.getInt("position")
      } else {
        -1
      }
      val __isAllItem : Boolean = if (bundle.containsKey("isAllItem")) {
        bundle.getBoolean("isAllItem")
      } else {
        true
      }
      val __text : String
      // A missing sharingText falls back to the default, but a key that is present with a null
      // value is rejected, the same way catalog and group treat null.
      if (bundle.containsKey("sharingText")) {
        __text = bundle.getString("sharingText") ?: throw IllegalArgumentException(
            "Argument \"sharingText\" is marked as non-null but was passed a null value.")
      } else {
        __text = ""
      }
      return FacebookShareBottomSheetArgs(__catalog, __group, __position, __isAllItem, __text)
    }
  }
}
