/*
 * Converts GroupUserCount to and from an object holding only the string key value, which must be
 * present and non-null. Reading ignores unknown keys and lets a repeated value key overwrite the
 * earlier one. It checks for absence only once the object is closed. Writing throws on a null
 * object, so callers that need nulls must wrap the adapter with nullSafe().
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupUserCountJsonAdapter(moshi: Moshi) : JsonAdapter<GroupUserCount>(){
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * 36 characters exactly: 21 for the prefix, 14 for the type name and one for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GroupUserCount").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupUserCount {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                -1 -> {
                    // Both calls are needed because selectName does not consume a name it cannot
                    // match.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return GroupUserCount(value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GroupUserCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
