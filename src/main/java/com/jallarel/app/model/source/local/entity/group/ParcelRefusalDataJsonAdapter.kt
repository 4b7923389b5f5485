/*
 * Converts between a JSON object with orderId, orderNotificationId and userId keys and a
 * ParcelRefusalData, reading each value through one nullable Int adapter taken from the Moshi
 * instance passed in. fromJson accepts the keys in any order and keeps the last value seen for
 * each. toJson writes three names in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParcelRefusalDataJsonAdapter(moshi: Moshi) : JsonAdapter<ParcelRefusalData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "orderId", "orderNotificationId", "userId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): ParcelRefusalData {
        reader.beginObject()
        var orderId: Int? = null
        var orderNotificationId: Int? = null
        var userId: Int? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, so 0, 1 and 2 follow
            // the order of the strings given to Options.of.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderId = nullableIntAdapter.fromJson(reader)
                1 -> orderNotificationId = nullableIntAdapter.fromJson(reader)
                2 -> userId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that is absent or holds JSON null leaves its variable null.
        return ParcelRefusalData(
                orderId,
                orderNotificationId,
                userId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParcelRefusalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("orderNotificationId")
        nullableIntAdapter.toJson(writer, value_.manufacturerName)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ParcelRefusalData)"
    }
}
