/*
 * Reads and writes SingleIntWMessage as a JSON object with keys "value" and "text". fromJson scans
 * the keys once, routing "value" to an Int adapter and "text" to a String adapter, both taken from
 * the Moshi instance at construction, and drops any other key. The required-field checks wait
 * until the object ends, so the order of keys in the input does not matter.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SingleIntWMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SingleIntWMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "text");
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "value");

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "text");


    override fun fromJson(reader: JsonReader): SingleIntWMessage {
        var value: Int? = null
        var text: String? = null;

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    // A null value fails here under the property name value__ and JSON key value,
                    // the same pair used below when value is missing.
                    value = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }
            }
        }
        reader.endObject();

        // Checks run in field order: {} reports value as missing, {"value":2} reports text, and
        // only {"value":2,"text":"ok"} builds SingleIntWMessage(2, "ok").
        when {
            value == null -> {
                throw missingProperty("value__", "value", reader)
            }
            text == null -> {
                throw missingProperty("text", "text", reader)
            }
            else -> {
                return SingleIntWMessage(value, text);
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SingleIntWMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("value");
        intAdapter.toJson(writer, value.value);
        writer.name("text");
        stringAdapter.toJson(writer, value.text);
        writer.endObject();
    }

    override fun toString(): String {
        // Capacity 39 equals the label's length: 20 for GeneratedJsonAdapter, 2 for the
        // parentheses and 17 for SingleIntWMessage.
        return buildString(39) {
            append("GeneratedJsonAdapter");
            append('(');
            append("SingleIntWMessage");
            append(')');
        }
    }

}
