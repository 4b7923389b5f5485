package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only isSelected may be absent from JSON; it then defaults to false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SizeInfo(
    @Json(name="sizeString")val size:String,
    @Json(name = "sizeText") val sizeText: String,
    @Json(name = "sizeQuantity")var quantityAvl:Int,
    @Json(name = "isSelected") var isSelected:Boolean = false

) : Parcelable {
    /**
     * The group a size is stocked under, which the cart's change-size sheet moves the row to. The
     * backend does not send it, so it stays 0 and the cart is read back from the database after
     * a size change.
     */
    @IgnoredOnParcel
    var groupId: Int = 0
}
