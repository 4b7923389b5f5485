package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** An upcoming live session of a group, with its time in epoch milliseconds; formFilled and attending follow the user's answer. */
@Parcelize
@JsonClass(generateAdapter = false)
data class LiveSession(
    @Json(name = "liveSessionId") val liveSessionId: Int,
    @Json(name = "groupName") val groupName: String,
    @Json(name = "dpUrl") val dpUrl: String,
    @Json(name = "groupId") val groupId: Int = 0,
    @Json(name = "aboutGroup") val aboutGroup: String? = null,
    @Json(name = "sessionTime") val sessionTime: Long = 0,
    @Json(name = "formFilled") var formFilled: Boolean = false,
    @Json(name = "attending") var attending: Boolean = false
) : Parcelable {
    /** Whether the user answered the invite, and whether the answer was to attend, as the session popup reads them. */
    val isFormFilled get() = formFilled
    val isAttending get() = attending
}

/** The live sessions row of the home list. */
data class LiveSessionList(val liveSessions: List<Any>)
