/*
 * Reads and writes GroupUserCountDealership as a JSON object with one required string key, value.
 * fromJson loops over the keys, keeps the last value string and skips any other key. After the
 * closing brace it throws if no value was seen. toJson refuses a null object and always writes the
 * single key.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupUserCountDealershipJsonAdapter(moshi: Moshi) : JsonAdapter<GroupUserCountDealership>(){
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * 46 is the exact length: 21 prefix characters, 24 of the type name and one parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GroupUserCountDealership").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupUserCountDealership {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for value throws at once, while a missing key is reported only
                    // after endObject.
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return GroupUserCountDealership(value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GroupUserCountDealership?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
