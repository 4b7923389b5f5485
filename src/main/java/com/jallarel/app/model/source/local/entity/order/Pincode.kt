/*
 * Holds a pincode lookup reply with message, status and a post-office list under capitalised JSON
 * keys. Each field defaults to null or an empty list, and the class is Parcelable.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Pincode(
    @field:Json(name = "Message")
    var message: String? = null,
    @field:Json(name = "Status")
    var status: String? = null,
    @field:Json(name = "PostOffice")
    var postOffice: List<PostOffice> = emptyList()
) : Parcelable {
    override fun toString(): String {
        return "Pincode(message=$message, status=$status, postOffice=$postOffice)"
    }
}
