/*
 * Holds the base URL and the application, a Moshi adapter between JSON objects and org.json
 * JSONObject, and a helper that capitalizes the first letter.
 */
package com.jallarel.app.di.modules

import android.app.Application

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

class NetModule(app: Application) {
    val baseUrl = "https://shopwise.example/"
    val application = app

    class JSONObjectAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): JSONObject? {
            // A JSON object reads as a Map. Any other value fails the cast, and the elvis returns
            // null, as a JSONException does.
            val map: Map<*, *>? = reader.readJsonValue() as? Map<*, *>
            return try {
                JSONObject(map ?: return null)
            } catch (e: JSONException) {
                null
            }
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: JSONObject?) {
            // A null value writes nothing; otherwise the object's text is written as
            // already-encoded JSON.
            value?.apply {
                writer.value(Buffer().writeUtf8(toString()))
            }
        }
    }

    /**
     * For example, "shop" gives "Shop", while empty text or an uppercase first letter comes back
     * unchanged.
     */
    fun capitalize(value: String): String = when {
        value.isEmpty() -> value
        value[0].isUpperCase() -> value
        else -> value[0].uppercaseChar() + value.substring(1)
    }
}
