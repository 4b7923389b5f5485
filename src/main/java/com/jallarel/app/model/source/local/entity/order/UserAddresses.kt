/*
 * Holds one delivery address with customer and sender details, read from JSON through Moshi under
 * the annotated key names and passed between Android components as a Parcelable. Equality and
 * hashing cover all ten fields, and the Parcel write and read sequences depend on the same field
 * order.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some keys differ from property names: customerPhone comes from "customerNumber" and city from
 * "cityOrTown"; fullAddress and nearestLandmark have defaults, so the JSON may omit them.
 */
@JsonClass(generateAdapter = true)
data class UserAddresses(
  @Json(name = "userAddressId")
  val userAddressId: Int,
  @Json(name = "customerName")
  val customerName: String,
  @Json(name = "customerNumber")
  val customerPhone: String,
  @Json(name = "fullAddress")
  val fullAddress: String = "",
  @Json(name = "pincode")
  val pincode: Int,
  @Json(name = "cityOrTown")
  val city: String,
  @Json(name = "state")
  val state: String,
  @Json(name = "senderName")
  val senderName: String,
  @Json(name = "senderNumber")
  val senderNumber: String,
  @Json(name = "nearestLandmark")
  val nearestLandmark: String = ""
) : Parcelable {

  /**
   * Compares the same ten fields hashCode uses, so equal addresses hash alike; a non-UserAddresses
   * argument, null included, gives false.
   */
  override fun equals(other: Any?): Boolean {

    if (this === other)
      return true

    return when (other) {
      is UserAddresses -> userAddressId == other.userAddressId
          && customerName == other.customerName
          && customerPhone == other.customerPhone
          && fullAddress == other.fullAddress
          && pincode == other.pincode
          && city == other.city
          && state == other.state
          && senderName == other.senderName
          && senderNumber == other.senderNumber
          && nearestLandmark == other.nearestLandmark
      else -> false
    }
  }

  override fun hashCode(): Int {
    var result = userAddressId
    result = 31 * result + customerName.hashCode()
    result = 31 * result + customerPhone.hashCode()
    result = 31 * result + fullAddress.hashCode()
    result = 31 * result + pincode
    result = 31 * result + city.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + senderName.hashCode()
    result = 31 * result + senderNumber.hashCode()
    result = 31 * result + nearestLandmark.hashCode()
    return result
  }

  // A full six-digit pincode means the address was entered field by field
  override fun toString(): String {
    // A pincode of 100000 or more, e.g. 560001, takes the label path, which leaves out
    // senderNumber, nearestLandmark and userAddressId; a pincode such as 5600 or 0 returns
    // fullAddress alone.
    if (pincode > 99999) {
      with(StringBuilder()) {
        append("Customer Name: ${customerName}")
        append("\nCustomer Phone:${customerPhone}")
        append("\nAddress:${fullAddress}")
        append(" \nCity: $city (")
        append("$state)")
        append("\nPincode:$pincode")
        append("\n\nFrom:${senderName}")
        // Inside with, this toString belongs to the StringBuilder, so it returns the built text
        // rather than recursing.
        return toString()
      }
    }
    return fullAddress
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Fields go out in constructor order because createFromParcel reads them back positionally;
    // the two sequences must change together.
    parcel.writeInt(userAddressId)
    parcel.writeString(customerName)
    parcel.writeString(customerPhone)
    parcel.writeString(fullAddress)
    parcel.writeInt(pincode)
    parcel.writeString(city)
    parcel.writeString(state)
    parcel.writeString(senderName)
    parcel.writeString(senderNumber)
    parcel.writeString(nearestLandmark)
  }

  class Creator : Parcelable.Creator<UserAddresses> {
    override fun createFromParcel(parcel: Parcel): UserAddresses {
      return UserAddresses(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<UserAddresses?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserAddresses> = Creator()
  }
}
