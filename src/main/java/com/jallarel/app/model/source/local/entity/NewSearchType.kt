/*
 * Sealed Parcelable base holding a type value named type in JSON.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json

sealed class NewSearchType(@Json(name = "type") val type: Type) : Parcelable
