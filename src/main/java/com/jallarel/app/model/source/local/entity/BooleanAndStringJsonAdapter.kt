/*
 * Converts BooleanAndString to and from a JSON object with the keys value and transferBy using
 * Moshi. Both delegate adapters are resolved once in init. fromJson scans keys through the options
 * table into nullable locals and builds the object only after endObject, and toJson writes the two
 * keys in the same order. Both keys are required: an explicit JSON null and a missing key each
 * raise a JsonDataException, with different messages.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BooleanAndStringJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanAndString>() {
    /**
     * selectName returns 0 for value and 1 for transferBy, matching the when branches below, so
     * this order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "transferBy")
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    init {
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "value")
        stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "transferBy")
    }

    override fun toString(): String {
        // The capacity 38 equals the text length, 21 + 16 + 1 characters.
        return StringBuilder(38).append("GeneratedJsonAdapter(BooleanAndString)").toString()
    }

    override fun fromJson(reader: JsonReader): BooleanAndString {
        var value_: Boolean? = null
        var transferBy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value_ = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> transferBy = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferBy", "transferBy", reader)
            }
        }
        reader.endObject()
        return BooleanAndString(
            value_ ?: throw Util.missingProperty("value__", "value", reader),
            transferBy ?: throw Util.missingProperty("transferBy", "transferBy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BooleanAndString?) {
        // Null input is refused rather than written as JSON null. Wrapping the adapter with
        // nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.name("transferBy")
        stringAdapter.toJson(writer, value_.transferBy)
        writer.endObject()
    }
}
