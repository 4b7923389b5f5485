/*
 * Wraps a list of SocialUpdateParcelable items and is itself a SocialUpdateParcelable, read from
 * the JSON key "socialUpdates".
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Parcelize
data class SocialList(
    val socialUpdates: ArrayList<SocialUpdateParcelable>
) : SocialUpdateParcelable()
