/*
 * Parcelable creator for ShareFeedContent that hands parcel reading to the type's own CREATOR and
 * builds null-filled arrays of the requested size.
 */
package app.share.bundle

import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.internal.ShareFeedContent

class ShareFeedContentCreator : Parcelable.Creator<ShareFeedContent> {
    override fun createFromParcel(parcel: Parcel): ShareFeedContent? {
        return ShareFeedContent.CREATOR.createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<ShareFeedContent?>? {
        return arrayOfNulls(size)
    }
}
