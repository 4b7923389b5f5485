/*
 * Holds a transaction response whose only field is a JSONObject body.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class ProcessTxnResponsePG(
    val body: JSONObject
)
