/*
 * Wraps a BankForm and a ResultInfo, and parcels them by delegating to each one's own
 * writeToParcel and CREATOR.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body(
    val bankForm: BankForm,
    val resultInfo: ResultInfo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Creator reads the BankForm first and the ResultInfo second, so swapping these two
        // writes would misread the Parcel.
        bankForm.writeToParcel(parcel, flags)
        resultInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Body> {
        override fun createFromParcel(parcel: Parcel): Body {
            return Body(
                BankForm.CREATOR.createFromParcel(parcel),
                ResultInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Body?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Body> = Creator()
    }
}
