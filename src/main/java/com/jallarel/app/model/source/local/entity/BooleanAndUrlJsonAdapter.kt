/*
 * Converts BooleanAndUrl to and from a JSON object with the keys value and dpUrl through Moshi.
 * Delegate adapters for the boolean and the string are fetched once in init. fromJson walks the
 * keys into nullable locals and builds the object after the closing brace, and toJson emits both
 * keys in the same order. Both keys are required and neither may be JSON null.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BooleanAndUrlJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanAndUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "dpUrl")
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    init {
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "value")
        stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "dpUrl")
    }

    override fun toString(): String {
        // The capacity 35 equals the text length, 21 + 13 + 1 characters.
        return StringBuilder(35).append("GeneratedJsonAdapter(BooleanAndUrl)").toString()
    }

    override fun fromJson(reader: JsonReader): BooleanAndUrl {
        var value_: Boolean? = null
        var dpUrl: String? = null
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
                1 -> dpUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and unknown keys were skipped. {"value":true} fails
        // here with missingProperty because dpUrl never arrived, whereas {"dpUrl":null} already
        // failed in the loop with unexpectedNull.
        return BooleanAndUrl(
            value_ ?: throw Util.missingProperty("value__", "value", reader),
            dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BooleanAndUrl?) {
        // Null input is refused rather than written as JSON null; nullSafe() handles null before
        // this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.name("dpUrl")
        stringAdapter.toJson(writer, value_.dpUrl)
        writer.endObject()
    }
}
