/*
 * Converts Criteria to and from a JSON object, handing the string value to Moshi's String adapter.
 * Reading matches each key against a prebuilt options table, skips unknown keys, and fails on a
 * null or absent criterion. Writing emits the single key.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CriteriaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Criteria>() {

    /**
     * selectName returns 0 for "criterion" and -1 for any other key name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("criterion")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "criterion")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Criteria").append(')')
    }

    /**
     * Repeated "criterion" keys keep the last value. An explicit JSON null throws at once, while a
     * missing key throws only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Criteria {
        var criterion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> criterion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("criterion", "criterion", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Criteria(
            criterion = criterion ?:
                    throw Util.missingProperty("criterion", "criterion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Criteria?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("criterion")
        stringAdapter.toJson(writer, value_.criterion)
        writer.endObject()
    }
}
