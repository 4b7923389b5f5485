/*
 * Holds the five fields of a bank form and flattens them into an Android Parcel, which its Creator
 * turns back into a BankForm. A Parcel carries no field names, so writeToParcel and
 * createFromParcel must handle the fields in the same order. The nested forms write themselves,
 * and they are read back through their own creators.
 */
package com.jallarel.app.model.source.local.entity.accounts

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankForm(
    val directForms: List<DirectForm>,
    val displayField: DisplayField,
    val isForceResendOtp: Boolean,
    val pageType: String,
    val redirectForm: RedirectForm
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, so the creator knows how many forms to read back
        parcel.writeInt(directForms.size)
        for (directForms in directForms) {
            directForms.writeToParcel(parcel, flags)
        }
        displayField.writeToParcel(parcel, flags)
        // The Boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isForceResendOtp) 1 else 0)
        parcel.writeString(pageType)
        redirectForm.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BankForm> {
        override fun createFromParcel(parcel: Parcel): BankForm {
            // For example, two direct forms are written as the int 2 followed by both forms, so
            // this loop reads exactly two of them before the display field.
            val count: Int = parcel.readInt()
            val directForms = ArrayList<DirectForm>(count)
            var i = 0
            while (i != count) {
                directForms.add(parcelableCreator<DirectForm>().createFromParcel(parcel))
                i++
            }
            // The arguments are evaluated top to bottom, which keeps the reads in the same order
            // as the writes in writeToParcel.
            return BankForm(
                directForms,
                parcelableCreator<DisplayField>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                RedirectForm.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BankForm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankForm> = Creator()
    }
}
