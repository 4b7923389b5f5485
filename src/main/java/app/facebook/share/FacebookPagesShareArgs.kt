/*
 * Rebuilds the page-share screen's navigation arguments from a Bundle, checking each entry and
 * filling defaults. fromBundle requires the "catalog" and "group" keys with non-null values and
 * throws IllegalArgumentException otherwise. It falls back to -1 for a missing "position" and to
 * false for a missing "isFbGroup". It requires the "pageList" key but accepts a null value for it.
 */
package app.facebook.share

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.FbPageList
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * The constructor order (catalog, group, pageList, position, isFbGroup) differs from the order in
 * which fromBundle reads the keys.
 */
data class FacebookPagesShareArgs(
    val catalog: Catalog,
    val group: Group,
    val pageList: FbPageList?,
    val position: Int,
    val isFbGroup: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacebookPagesShareArgs {
            // Setting the class loader before any get call lets the bundle unmarshal Catalog,
            // Group and FbPageList values, whose classes the default loader may not resolve.
            bundle.classLoader = FacebookPagesShareArgs::class.java.classLoader
            val __catalog : Catalog?
            if (bundle.containsKey("catalog")) {
                // The check is on the declared class, not on the stored value, so it gives the
                // same outcome on every call; the cast below can still throw ClassCastException
                // for a value of another type.
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
                        Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    __catalog = bundle.get("catalog") as Catalog?
                } else {
                    throw UnsupportedOperationException(Catalog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, because catalog
                // is non-null in the constructor.
                if (__catalog == null) {
                    throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")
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
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            // getInt would also return 0 for a missing key, so containsKey separates "absent" from
            // 0; an absent key yields -1.
            val __position : Int = if (bundle.containsKey("position")) {
                bundle.getInt("position")
            } else {
                -1
            }
            // A missing key gives false; a present key gives whatever boolean was stored.
            val __isFbGroup : Boolean = if (bundle.containsKey("isFbGroup")) {
                bundle.getBoolean("isFbGroup")
            } else {
                false
            }
            // Unlike catalog and group, a present key with a null value is accepted here, because
            // pageList is nullable; only an absent key throws.
            val __pageList : FbPageList?
            if (bundle.containsKey("pageList")) {
                if (Parcelable::class.java.isAssignableFrom(FbPageList::class.java) ||
                        Serializable::class.java.isAssignableFrom(FbPageList::class.java)) {
                    __pageList = bundle.get("pageList") as FbPageList?
                } else {
                    throw UnsupportedOperationException(FbPageList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageList\" is missing and does not have an android:defaultValue")
            }
            // A bundle holding only catalog, group and a null pageList yields position -1 and
            // isFbGroup false.
            return FacebookPagesShareArgs(__catalog, __group, __pageList, __position, __isFbGroup)
        }
    }
}
