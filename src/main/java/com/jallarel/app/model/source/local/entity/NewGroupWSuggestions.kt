/*
 * Sealed parcelable parent whose subclasses each supply a fixed viewType.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json

sealed class NewGroupWSuggestions(
    @Json(name = "viewType") val viewType: ViewType
) : Parcelable
