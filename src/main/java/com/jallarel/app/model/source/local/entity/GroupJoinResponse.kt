/*
 * Holds a group id and a join action type read from JSON, and is Parcelable so it can pass between
 * Android components.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class GroupJoinResponse (
        @Json(name = "groupId") val groupId: Int,
        @Json(name = "joinActionType")val joinActionType : Int
): Parcelable
