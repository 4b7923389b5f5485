/*
 * Holds one catalog decoded from JSON through a Moshi-generated adapter, and lets it travel
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel form a
 * matched pair: the reader consumes values strictly in the order the writer emitted them. The
 * product list goes out as a count followed by each product's own parcel data, and the nullable
 * isHidden flag goes out as a presence marker plus a value.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Catalogs(
    @Json(name = "products")
    var products: List<Products>,
    @Json(name = "promotedTime")
    var promotedTime: String?,
    @Json(name = "catalogId")
    var catalogId: Int,
    @Json(name = "catalogDesc")
    var catalogDesc: String?,
    @Json(name = "catalogName")
    var catalogName: String?,
    @Json(name = "startingPrice")
    var startingPrice: Float,
    @Json(name = "mrp")
    var mrp: Int,
    @Json(name = "likes")
    var likes: Int,
    @Json(name = "shares")
    var shares: Int,
    @Json(name = "firstOrder")
    var firstOrder: Int,
    @Json(name = "couponDiscount")
    var couponDiscount: Int,
    @Json(name = "couponDiscountApplied")
    var couponDiscountApplied: Int,
    @Json(name = "dealerDiscount")
    var dealerDiscount: Int,
    @Json(name = "prepaidDiscount")
    var prepaidDiscount: Int,
    @Json(name = "customerPrice")
    var customerPrice: Int,
    @Json(name = "isHidden")
    var isHidden: Boolean? = false,
    @Json(name = "commentCount")
    var commentCount: Int,
    @Json(name = "commentUserDpList")
    var commentUserDpList: List<String>?,
    @Json(name = "reviewCount")
    var reviewCount: Int
) : Parcelable {
    class Creator : Parcelable.Creator<Catalogs> {
        override fun createFromParcel(source: Parcel): Catalogs {
            // Arguments are positional and mirror the writeToParcel order; inserting or reordering
            // a field on one side only shifts every later read.
            return Catalogs(
                ArrayList<Products>().apply {
                    // Reads the count written first by writeToParcel; a count of zero yields an
                    // empty list.
                    repeat(source.readInt()) {
                        this@apply.add(Products.CREATOR.createFromParcel(source))
                    }
                },
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readFloat(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readInt(),
                source.createStringArrayList(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Catalogs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Catalogs> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(products.size)
        // Each product writes inline into the same parcel, so Products' own writer and CREATOR
        // must consume identical fields.
        products.forEach { it.writeToParcel(this, flags) }
        writeString(promotedTime)
        writeInt(catalogId)
        writeString(catalogDesc)
        writeString(catalogName)
        writeFloat(startingPrice)
        writeInt(mrp)
        writeInt(likes)
        writeInt(shares)
        writeInt(firstOrder)
        writeInt(couponDiscount)
        writeInt(couponDiscountApplied)
        writeInt(dealerDiscount)
        writeInt(prepaidDiscount)
        writeInt(customerPrice)
        // Nullable flag: a presence marker, followed by the value when present
        if (isHidden == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // true writes 1,1, false writes 1,0, and null writes only 0; the reader checks the
            // first int before reading a second.
            writeInt(if (isHidden!!) 1 else 0)
        }
        writeInt(commentCount)
        // Paired with createStringArrayList on read, which keeps a null list null.
        writeStringList(commentUserDpList)
        writeInt(reviewCount)
    }
}
