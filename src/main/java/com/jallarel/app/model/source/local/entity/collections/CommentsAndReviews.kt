package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable

import q8.o_2
import q8.s_2

@s_2(generateAdapter = true)
data class CommentsAndReviews(
    @o_2(name = "catalogId") val catalogId: Int,
    @o_2(name = "replyComment") val replyComment: String,
    @o_2(name = "commentType") val commentType: String,
    @o_2(name = "rating") var rating: Int,
    @o_2(name = "comment") val comment: String,
    @o_2(name = "userDp") val userDp: String,
    @o_2(name = "groupDp") val groupDp: String,
    @o_2(name = "userName") var userName: String,
    @o_2(name = "commentTime") var commentTime: String,
    @o_2(name = "replyTime") var replyTime: String = "",
    @o_2(name = "catalogCommentId") var catalogCommentId: Int
) : Parcelable {
    /**
     * Writes and reads are positional, so this order, createFromParcel and the constructor order
     * must all stay in step. A swap between two String fields would compile but scramble data.
     */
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
        parcel.writeString(replyTime)
        parcel.writeInt(catalogCommentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentsAndReviews> {
        override fun createFromParcel(parcel: Parcel): CommentsAndReviews {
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
