/*
 * Holds a group's dealership figures as an immutable value that Moshi reads and writes under the
 * listed JSON keys and that can travel in Android parcels.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class GroupDealershipDetails(
    @Json(name = "isDealershipAvailable")
    public val isDealershipAvailable: Boolean,
    @Json(name = "isActive")
    public val isActive: Boolean,
    @Json(name = "reduceAmount")
    public val reduceAmount: Float,
    @Json(name = "walletBalance")
    public val walletBalance: Float,
    @Json(name = "planType")
    public val planType: Int,
    @Json(name = "toPayAmount")
    public val toPayAmount: Int,
    @Json(name = "dealershipId")
    public val dealershipId: Int,
) : Parcelable {
    /**
     * Joins only four fields with underscores, e.g. isActive true, reduceAmount 10.5f,
     * walletBalance 0f, planType 2 gives "true_10.5_0.0_2".
     */
    public fun toStr(): String = "${isActive}_${reduceAmount}_${walletBalance}_${planType}"
}
