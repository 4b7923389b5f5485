/*
 * Wraps a list of CommentsAndReviews together with an optional write-review flag, for JSON mapping
 * and Parcel transport. The Parcel form writes the flag, then the list size, then each element in
 * place through the element's own writeToParcel. The reader consumes these values in the same
 * sequence.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsAndReviewsCollection(
    @Json(name = "writeReview") val writeReview: Boolean?,
    @Json(name = "commentReviewList") val commentReviewList: List<CommentsAndReviews>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A single 0 marks a null flag; otherwise a 1 is followed by the value
        if (writeReview != null) parcel.writeInt(1)
        // For a non-null flag this writes the value itself, so true gives 1,1, false gives 1,0 and
        // null gives a lone 0.
        parcel.writeInt(
            if (writeReview == null) 0 else if (writeReview) 1 else 0
        )
        parcel.writeInt(commentReviewList.size)
        for (review in commentReviewList) {
            review.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentsAndReviewsCollection> {
        override fun createFromParcel(parcel: Parcel): CommentsAndReviewsCollection {
            // The value is read only when the presence marker is non-zero, which keeps the stream
            // aligned for the size that follows.
            val writeReview = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val size = parcel.readInt()
            val commentReviewList = ArrayList<CommentsAndReviews>(size)
            for (i in 0 until size) {
                // Elements have no length or type header and are decoded straight from the stream,
                // so the element format must match CommentsAndReviews exactly.
                commentReviewList.add(CommentsAndReviews.CREATOR.createFromParcel(parcel))
            }
            return CommentsAndReviewsCollection(writeReview, commentReviewList)
        }

        override fun newArray(size: Int): Array<CommentsAndReviewsCollection?> {
            return arrayOfNulls(size)
        }
    }

}
