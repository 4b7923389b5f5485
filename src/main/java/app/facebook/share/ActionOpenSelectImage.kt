/*
 * Carries the catalog, group, share type, image limit and sharing text for the
 * R.id.action_open_select_image navigation action. getArguments writes each object field as
 * Parcelable when its class implements Parcelable, or else as Serializable. It throws
 * UnsupportedOperationException if the class implements neither, and Kotlin enum classes qualify
 * through Serializable. equals, hashCode and toString are written by hand over the same five
 * fields, so a new constructor property must be added to all three to keep equal instances hashing
 * alike.
 */
package app.facebook.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import java.io.Serializable

class ActionOpenSelectImage(val catalog:Catalog, val group:Group, val shareType:TypeOfClick, val maxImages:Int, val sharingText:String): NavDirections {
    override fun getActionId(): Int {
        return R.id.action_open_select_image
    }



    /**
     * Every call builds a new Bundle. All three object fields are required, so unlike nullable
     * arguments none of them has a branch that skips it.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putParcelable("catalog", catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putSerializable("catalog", catalog as Serializable)
        } else {
            throw UnsupportedOperationException(Catalog::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TypeOfClick::class.java)) {
            result.putParcelable("shareType", shareType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeOfClick::class.java)) {
            result.putSerializable("shareType", shareType as Serializable)
        } else {
            throw UnsupportedOperationException(TypeOfClick::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("maxImages", this.maxImages)
        result.putString("sharingText", this.sharingText)
        return result
    }
    /**
     * Folds each field in with the multiply-by-31 step, starting from 0. With field hashes a, b
     * and c, maxImages m and text hash t, the result is ((((a)*31+b)*31+c)*31+m)*31+t, and it
     * wraps around on Int overflow.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + shareType.hashCode()
        result = 31 * result + maxImages
        result = 31 * result + sharingText.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps the check symmetric. The class is final, so only another
        // ActionOpenSelectImage can get past this line.
        if (other == null || javaClass != other.javaClass) return false

        other as ActionOpenSelectImage

        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (shareType != other.shareType) return false
        if (maxImages != other.maxImages) return false
        if (sharingText != other.sharingText) return false

        return true
    }

    override fun toString(): String {
        return "ActionOpenSelectImage(catalog=$catalog, group=$group, shareType=$shareType, maxImages=$maxImages, sharingText=$sharingText)"
    }
}
