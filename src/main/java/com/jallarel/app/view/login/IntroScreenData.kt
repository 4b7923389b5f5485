/*
 * Holds one intro page: an image Int, two strings and a flag marking the last page. It is
 * parcelable through hand-written parcel code. It can also be converted to JSON, since @JsonClass
 * asks Moshi to generate an adapter. The parcel constructor uses named arguments, so its read
 * order follows writeToParcel (int, string, int, string) rather than the parameter list.
 */
package com.jallarel.app.view.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntroScreenData(val image:Int, val bottomView:String, val smallText:String, val isLast:Boolean): Parcelable {
    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        image = parcel.readInt(),
        bottomView = parcel.readString()!!,
        isLast = parcel.readInt() != 0,
        smallText = parcel.readString()!!,
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(image)
        out.writeString(bottomView)
        // A Boolean is written as 1 or 0, and the reading side treats any non-zero value as true.
        out.writeInt(if (isLast) 1 else 0)
        out.writeString(smallText)
    }

    /**
     * This replaces the data class's generated hashCode. It folds the fields with multiplier 31 in
     * the order image, bottomView, isLast, smallText, so equal objects still hash equally.
     */
    override fun hashCode(): Int {
        var result = image * 31 + bottomView.hashCode()
        result = result * 31 + (if (isLast) 1 else 0)
        result = result * 31 + smallText.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntroScreenData(image=$image, bottomView=$bottomView, isLast=$isLast, smallText=$smallText)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntroScreenData> {
            override fun createFromParcel(parcel: Parcel) = IntroScreenData(parcel)
            // The array starts with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<IntroScreenData?>(size)
        }
    }
}
