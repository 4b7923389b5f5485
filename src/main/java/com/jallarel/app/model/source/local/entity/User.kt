/*
 * Holds a user's profile and onboarding flags, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Property names follow their JSON keys except rmPhone (key rmNumber) and name (key fullName);
 * absent keys take the listed defaults, but the fields without defaults must be present.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class User(
    @Json(name = "userId") var userId: Int,
    @Json(name = "phoneNumber") var phoneNumber: String,
    @Json(name = "rmName") val rmName: String,
    @Json(name = "rmNumber") val rmPhone: String,
    @Json(name = "dpUrl") val dpUrl: String,
    @Json(name = "fullName") var name: String,
    @Json(name = "currentWelcomeStep") var currentWelcomeStep: Int = 0,
    @Json(name = "isNewUser") var isNewUser: Boolean? = false,
    @Json(name = "defaultDiscover") var defaultDiscover: Boolean? = false,
    @Json(name = "showGettingStarted") var showGettingStarted: Boolean? = true,
    @Json(name = "isNewOrderPage") var isNewOrderPage: Boolean = true,
    @Json(name = "userStatus") var userStatus: Int? = UserStatus.OK.value,
    @Json(name = "isBeldetroCreated") var isBeldetroCreated: Boolean
) : Parcelable
