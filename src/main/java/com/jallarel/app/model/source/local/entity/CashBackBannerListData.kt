/*
 * Wraps a list of cashback banners for Moshi JSON parsing and Android parceling.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CashBackBannerListData(
    val bannerListData: List<CashBackBannerList>
) : Parcelable
