/*
 * Pairs a boolean flag with a non-null transferBy string, mapped to the JSON keys value and
 * transferBy and made Parcelable for passing between Android components.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BooleanAndString(
    @Json(name = "value")
    val value: Boolean,

    @Json(name = "transferBy")
    val transferBy: String

) : Parcelable {


    class Creator : Parcelable.Creator<BooleanAndString> {
        override fun createFromParcel(source: Parcel): BooleanAndString {
            // Fields are read back in the order writeToParcel writes them: first the flag as an
            // int, where any non-zero value means true, then the string, which must not be null.
            return BooleanAndString(
                source.readInt() != 0,
                source.readString()!!.toString()
            )
        }

        override fun newArray(size: Int): Array<BooleanAndString?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanAndString> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (value) 1 else 0)
        dest.writeString(transferBy)
    }


}
