/*
 * Holds a required banner list and an optional cashback URL, parsed by Moshi.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BannerListData(
    val bannerListData: List<BannerList>,
    val home_cashback_url: String?
) : Parcelable
