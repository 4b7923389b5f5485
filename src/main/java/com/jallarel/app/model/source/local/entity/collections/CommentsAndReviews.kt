/*
 * Holds one comment or review on a catalog entry, along with its reply, the author's display data
 * and timestamps. It can be read from JSON by field name or passed between Android components as a
 * Parcel. The Parcel form carries no field tags: writeToParcel emits eleven values in constructor
 * order and createFromParcel reads them back by position. Any field that is added, removed or
 * reordered must therefore change both methods in the same way.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsAndReviews(
    @Json(name = "catalogId") val catalogId: Int,
    @Json(name = "replyComment") val replyComment: String,
    @Json(name = "commentType") val commentType: String,
    @Json(name = "rating") var rating: Int,
    @Json(name = "comment") val comment: String,
    @Json(name = "userDp") val userDp: String,
    @Json(name = "groupDp") val groupDp: String,
    @Json(name = "userName") var userName: String,
    @Json(name = "commentTime") var commentTime: String,
    @Json(name = "replyTime") var replyTime: String = "",
    @Json(name = "catalogCommentId") var catalogCommentId: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(catalogId)
        parcel.writeString(replyComment)
        parcel.writeString(commentType)
        parcel.writeInt(rating)
        parcel.writeString(comment)
        parcel.writeString(userDp)
        parcel.writeString(groupDp)
        parcel.writeString(userName)
        parcel.writeString(commentTime)
        // replyTime is always written, even though its constructor default is empty, so the reader
        // can rely on its position.
        parcel.writeString(replyTime)
        parcel.writeInt(catalogCommentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentsAndReviews> {
        override fun createFromParcel(parcel: Parcel): CommentsAndReviews {
            // The arguments are positional and must mirror the write order. Each readString is
            // forced non-null because every string written came from a non-null property.
            return CommentsAndReviews(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommentsAndReviews?> {
            return arrayOfNulls(size)
        }
    }

}
