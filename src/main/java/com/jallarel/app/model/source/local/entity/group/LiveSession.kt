package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** An upcoming live session of a group; formFilled and attending follow the user's answer. */
@Parcelize
@JsonClass(generateAdapter = false)
data class LiveSession(
    @Json(name = "liveSessionId") val liveSessionId: Int,
    @Json(name = "groupName") val groupName: String,
    @Json(name = "dpUrl") val dpUrl: String,
    @Json(name = "formFilled") var formFilled: Boolean = false,
    @Json(name = "attending") var attending: Boolean = false
) : Parcelable

/** The live sessions row of the home list. */
data class LiveSessionList(val liveSessions: List<Any>)
