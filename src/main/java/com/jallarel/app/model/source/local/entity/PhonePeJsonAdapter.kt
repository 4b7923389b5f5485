/*
 * Serialises PhonePe to and from a one-key JSON object whose phonePe value passes through a Moshi
 * String adapter.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

internal class PhonePeJsonAdapter(moshi: Moshi) : JsonAdapter<PhonePe>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phonePe")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phonePe")

    /**
     * A null value is rejected with an exception, so callers that want null output must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PhonePe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phonePe")
        stringAdapter.toJson(writer, value_.phonePe)
        writer.endObject()
    }

    /**
     * Capacity 29 = 20 + 1 + 7 + 1, the length of GeneratedJsonAdapter(PhonePe).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PhonePe")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PhonePe {
        reader.beginObject()
        var phonePe: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null phonePe fails at once, and a repeated key overwrites the earlier value.
                0 -> {
                    phonePe = stringAdapter.fromJson(reader)
                    if (phonePe == null) {
                        throw Util.unexpectedNull("phonePe", "phonePe", reader)
                    }
                }
            }
        }
        // The closing brace is consumed before the check, so an object without phonePe ends in a
        // missing-property error.
        reader.endObject()
        return PhonePe(
            phonePe = phonePe ?: throw Util.missingProperty("phonePe", "phonePe", reader)
        )
    }
}
