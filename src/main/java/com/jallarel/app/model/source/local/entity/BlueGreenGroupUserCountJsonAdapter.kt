/*
 * Reads and writes BlueGreenGroupUserCount as a JSON object with the keys totalCount and blueCount
 * through Moshi. A primitive int adapter and a boxed nullable one are fetched once in init.
 * fromJson matches keys against the options table, collects values into nullable locals and then
 * builds the object, and toJson writes both keys in the same order. totalCount must appear and be
 * non-null, while blueCount may be missing or null and then stays null.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlueGreenGroupUserCountJsonAdapter(moshi: Moshi) : JsonAdapter<BlueGreenGroupUserCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "blueCount")
    private val intAdapter: JsonAdapter<Int>
    private val nullableIntAdapter: JsonAdapter<Int?>

    init {
        // The boxed type on the next line gets an adapter that accepts JSON null, so only
        // blueCount can end up null.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "totalCount")
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "blueCount")
    }

    override fun toString(): String {
        // The capacity 45 equals the text length, 21 + 23 + 1 characters.
        return StringBuilder(45).append("GeneratedJsonAdapter(BlueGreenGroupUserCount)").toString()
    }

    override fun fromJson(reader: JsonReader): BlueGreenGroupUserCount {
        var totalCount: Int? = null
        var blueCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> totalCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                1 -> blueCount = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Unknown keys are skipped and a repeated key keeps its last value. Input such as
        // {"blueCount":3} fails here because totalCount was never set.
        return BlueGreenGroupUserCount(
            totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
            blueCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: BlueGreenGroupUserCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("blueCount")
        nullableIntAdapter.toJson(writer, value_.blueCount)
        writer.endObject()
    }
}
