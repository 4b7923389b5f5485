/*
 * Converts between JSON objects with integer keys "count" and "groupId" and SingleIntValue
 * objects, using Moshi's streaming reader and writer. fromJson walks the object once and matches
 * each key against a prebuilt options table. It hands matched values to one shared Int adapter and
 * skips everything else, and only after the object closes does it check that both fields were
 * seen. toJson writes the same two keys in a fixed order through the same Int adapter.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SingleIntValueJsonAdapter(moshi: Moshi) : JsonAdapter<SingleIntValue>() {

    /**
     * The order of this list fixes the branch numbers in fromJson: 0 is count and 1 is groupId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "groupId");

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "count");

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter")
            append('(')
            append("SingleIntValue")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SingleIntValue {
        var count: Int? = null
        var groupId: Int? = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so
            // {"count":3,"groupId":7,"x":1} yields SingleIntValue(3, 7); a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "count",
                        "count",
                        reader
                    )
                }
                1 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "groupId",
                        "groupId",
                        reader
                    )
                }
            }
        }
        reader.endObject();
        if (count != null && groupId != null) {
            return SingleIntValue(count, groupId);
        } else {
            // When both keys are absent, count is reported first, and {"groupId":7} also fails
            // here as a missing count.
            return if (count == null) {
                throw missingProperty("count", "count", reader);
            } else {
                throw missingProperty("groupId", "groupId", reader);
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SingleIntValue?) {
        if (value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("count")
        intAdapter.toJson(writer, value.count);
        writer.name("groupId")
        intAdapter.toJson(writer,value.groupId);
        writer.endObject();
    }


}
