/*
 * Holds an address record that Moshi maps from the JSON keys named in the @Json annotations and
 * that Android passes between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must move the fields in one shared order. Any field added or moved
 * needs the same change in both. toString gives either a short two-line-field address or a
 * labelled multi-line block, depending on pincode.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys differ from property names; for example, toName fills customerName. address1 is the
 * only required non-null field. The last three properties fall back to their defaults when their
 * keys are absent from JSON.
 */
@JsonClass(generateAdapter = true)
data class Address(
    @field:Json(name = "toName") val customerName: String?,
    @field:Json(name = "toNumber") val customerPhone: String?,
    @field:Json(name = "addressLineOne") val address1: String,
    @field:Json(name = "addressLineTwo") val address2: String?,
    @field:Json(name = "pincode") val pincode: Int?,
    @field:Json(name = "cityOrTown") val city: String?,
    @field:Json(name = "state") val state: String?,
    @field:Json(name = "fromName") val fromName: String?,
    @field:Json(name = "fromNumber") val fromNumber: String?,
    @field:Json(name = "addressLineThree") val address3: String = "",
    @field:Json(name = "nearestLandmark") val nearestLandmark: String = "",
    @field:Json(name = "isServiceablePincode") val isServiceablePincode: Boolean = false
) : Parcelable {

    /**
     * A null pincode, or any value up to 99999, gives the short form. For example, 12345 gives
     * "address1 address2", and a null address2 prints as null. A six-digit pincode such as 560001
     * selects the labelled block, which leaves out fromNumber, address3 and nearestLandmark.
     */
    override fun toString(): String {
        return when {
            pincode == null || pincode.toInt() <= 99999 -> "$address1 $address2"
            else -> {
                (("Customer Name: $customerName" +
                        "\nCustomer Phone:" + customerPhone +
                        "\nAddress:" + address1 + " " + address2) +
                        "\nCity: " + city +
                        " (" + state + ")" +
                        "\nPincode:" + pincode +
                        "\n\nFrom:" + fromName)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(customerName)
            writeString(customerPhone)

            writeString(address1)
            writeString(address2)

            // pincode is written as a presence flag, followed by the value only when present. The
            // reader takes the flag first: 0 gives null, and any other flag reads one more int.
            if (pincode == null) writeInt(0) else {
                writeInt(1)
                writeInt(pincode)
            }
            writeString(city)
            writeString(state)

            writeString(fromName)
            writeString(fromNumber)

            writeString(address3)
            writeString(nearestLandmark)

            // The Boolean goes out as 1 or 0, and reading treats any non-zero value as true.
            writeInt((if (isServiceablePincode) 1 else 0))
        }
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = with(parcel) {
            // Reads in exactly the order writeToParcel wrote. address1, address3 and
            // nearestLandmark use !! because writeToParcel writes them from non-null properties.
            Address(
                customerName = readString(),
                customerPhone = readString(),
                address1 = readString()!!,
                address2 = readString(),
                pincode = when (readInt()) {
                    0 -> null
                    else -> readInt()
                },
                city = readString(),
                state = readString(),
                fromName = readString(),
                fromNumber = readString(),
                address3 = readString()!!,
                nearestLandmark = readString()!!,
                isServiceablePincode = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }
}
