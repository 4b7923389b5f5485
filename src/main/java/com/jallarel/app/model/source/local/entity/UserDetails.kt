package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The user's flags from UserDetailsServlet, read by UserDetailsJsonAdapter. */
@Parcelize
@JsonClass(generateAdapter = true)
data class UserDetails(
    @Json(name = "userId") val userId: Int,
    @Json(name = "partOfMrpExperiment") val partOfMrpExperiment: Boolean,
    @Json(name = "partOfCashbackExperiment") val partOfCashbackExperiment: Boolean,
    @Json(name = "brandValueUrl") val brandValueUrl: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "payViaResellMeTech") val payViaResellMeTech: Boolean,
    @Json(name = "toShowResellMe") val toShowResellMe: Boolean,
    @Json(name = "isSharedCatOn") val isSharedCatOn: Boolean,
    @Json(name = "isWeightOn") val isWeightOn: Boolean = false,
    @Json(name = "isNewUser") val isNewUser: Boolean = false,
    @Json(name = "defaultDiscover") val defaultDiscover: Boolean = false,
    @Json(name = "isInternal") val isInternal: Boolean = false,
    @Json(name = "prepaidCashbackSelf") val prepaidCashbackSelf: Int = 0,
    @Json(name = "prepaidDiscountOrder") val prepaidDiscountOrder: Int = 0,
    @Json(name = "isSelfOrderActive") val isSelfOrderActive: Boolean = false,
    @Json(name = "isCatalogSizeMandatory") val isCatalogSizeMandatory: Boolean = false,
    @Json(name = "isPopupSelfOrderOn") val isPopupSelfOrderOn: Boolean = false,
    @Json(name = "partOfBrandExperiment") val partOfBrandExperiment: Boolean = false,
    @Json(name = "partofImproveSharing") val partofImproveSharing: Boolean = false,
    @Json(name = "isScreenshotUploaded") val isScreenshotUploaded: Boolean = false,
    @Json(name = "pendingSyncForVerification") val pendingSyncForVerification: Boolean = false,
    @Json(name = "userStatus") val ownerStatus: Int = 0,
    @Json(name = "rmId") val rmId: Int = 0,
    @Json(name = "rmPhone") val rmPhone: Long = 0L,
    @Json(name = "rmName") val rmName: String = "",
    @Json(name = "currentWelcomeStep") val currentWelcomeStep: Int = 0,
    @Json(name = "isNewOrderPage") val isNewOrderPage: Boolean = false,
    @Json(name = "isImmediate") val isImmediate: Boolean? = null,
    @Json(name = "isBeldetroCreated") val isBeldetroCreated: Boolean
) : Parcelable
