package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * bannerType and the tap targets below accept null; the other four fields are required when parsed.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BannerList(
    val bannerType: String?,
    val bannerUrl: String,
    val imageUrl: String,
    val bannerName: String,
    val bannerId: Int,
    /** Where a tap leads: a web link, else a group by id, else a popup image (BannerFragment). */
    val link: String? = null,
    val parentId: Int? = null,
    val popupImageUrl: String? = null
) : Parcelable
