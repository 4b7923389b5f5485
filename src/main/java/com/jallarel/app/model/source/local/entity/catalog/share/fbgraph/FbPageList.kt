package com.jallarel.app.model.source.local.entity.catalog.share.fbgraph

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** The user's Facebook pages from the Graph API's /me/accounts, one page of them. */
@Parcelize
@JsonClass(generateAdapter = true)
data class FbPageList(@Json(name = "data") val data: List<Data>, @Json(name = "paging") val paging: Paging) : Parcelable

/** One Facebook page: the feed is posted to /{id}/feed with its access_token, and the name is listed. */
@Parcelize
data class Data(@Json(name = "id") val id: String, @Json(name = "name") val name: String, @Json(name = "access_token") val access_token: String = "") : Parcelable

/** The Graph API's paging cursors. */
@Parcelize
data class Cursors(@Json(name = "before") val before: String?, @Json(name = "after") val after: String?) : Parcelable
