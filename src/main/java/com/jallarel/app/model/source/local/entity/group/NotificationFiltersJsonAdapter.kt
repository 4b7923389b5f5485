/*
 * Converts NotificationFilters to and from JSON with Moshi's streaming API, using one String
 * adapter and one Boolean adapter resolved at construction. fromJson accepts the two keys in any
 * order, skips others and requires both. toJson always writes filter and then isSelected.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NotificationFiltersJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationFilters>() {
    /**
     * Index 0 is filter and index 1 is isSelected, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "isSelected")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "filter")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    /**
     * 41 is 21 prefix characters, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NotificationFilters").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationFilters {
        reader.beginObject()
        var filter: String? = null
        var isSelected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filter = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("filter", "filter", reader)
                // A JSON null for either key throws unexpectedNull immediately.
                1 -> isSelected = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("isSelected", "isSelected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty, so an object without isSelected is rejected rather
        // than defaulting to false.
        return NotificationFilters(
                filter = filter ?: throw missingProperty("filter", "filter", reader),
                isSelected = isSelected ?: throw missingProperty("isSelected",
                        "isSelected", reader)
        )
    }

    /**
     * Null input throws, so wrap the adapter with nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: NotificationFilters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("filter")
        stringAdapter.toJson(writer, value.filter)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }
}
