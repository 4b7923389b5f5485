/*
 * Bundles a catalog, group, share type and sharing text for the
 * R.id.action_open_select_image_facebook navigation action. Unlike ActionOpenSelectImage, the
 * image limit here is fixed rather than passed in. The Bundle is built the same way, and an object
 * field whose class is neither Parcelable nor Serializable throws UnsupportedOperationException.
 * The hand-written equals, hashCode and toString cover the four constructor fields plus the fixed
 * limit, so new properties must be added to each of them.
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

class ActionOpenSelectImageFacebook (val catalog:Catalog,val group:Group,val shareType:TypeOfClick,val sharingText:String): NavDirections {
    override fun getActionId(): Int {
        return R.id.action_open_select_image_facebook
    }


    /**
     * This getter has no backing field, so every instance reports 6. Callers cannot change it, yet
     * it is still written to the Bundle under maxImages like any other argument.
     */
    val maxImages:Int
        get() = 6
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
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + shareType.hashCode()
        // maxImages is always 6 here, so this step adds the same constant for every instance. Only
        // catalog, group, shareType and sharingText make hashes differ.
        result = 31 * result + maxImages
        result = 31 * result + sharingText.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionOpenSelectImageFacebook

        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (shareType != other.shareType) return false
        // This comparison can never fail because both sides read the constant 6. Equality
        // therefore rests on the other four fields.
        if (maxImages != other.maxImages) return false
        if (sharingText != other.sharingText) return false

        return true
    }

    override fun toString(): String {
        return "ActionOpenSelectImageFacebook(catalog=$catalog, group=$group, shareType=$shareType, maxImages=$maxImages, sharingText=$sharingText)"
    }
}
