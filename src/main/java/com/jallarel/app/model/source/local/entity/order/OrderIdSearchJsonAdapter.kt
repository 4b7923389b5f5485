/*
 * Maps OrderIdSearch to and from a JSON object whose only recognised key is isSearch, with the
 * boolean handled by a Boolean delegate from Moshi. Other keys are skipped on read, while a
 * missing or null isSearch throws.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderIdSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderIdSearch>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isSearch")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSearch")

    override fun toString() = "GeneratedJsonAdapter(OrderIdSearch)"

    override fun fromJson(reader: JsonReader): OrderIdSearch {
        reader.beginObject()
        var isSearch: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"isSearch":true,"x":1} yields OrderIdSearch(true), with x skipped
                // by the -1 branch.
                0 -> isSearch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSearch",
                    "isSearch", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // isSearch is null here only when the key never appeared, as with an empty object {}.
        return OrderIdSearch(
            isSearch = isSearch ?: throw Util.missingProperty("isSearch", "isSearch", reader)
        )
    }

    /**
     * Always writes exactly one key and refuses a null value.
     */
    override fun toJson(writer: JsonWriter, value_: OrderIdSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSearch")
        booleanAdapter.toJson(writer, value_.isSearch)
        writer.endObject()
    }
}
