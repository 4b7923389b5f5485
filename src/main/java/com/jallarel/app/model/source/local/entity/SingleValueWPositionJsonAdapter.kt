/*
 * Converts SingleValueWPosition to and from a JSON object with a boolean "value" and an integer
 * "position". fromJson reads the object in one pass, sends each recognised key to the Boolean or
 * Int adapter fetched from Moshi at construction, and skips the rest. After endObject it checks
 * that both fields arrived before it builds the result. toJson always writes value before
 * position.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SingleValueWPositionJsonAdapter(moshi: Moshi) : JsonAdapter<SingleValueWPosition>() {
    /**
     * A key's place in this list is the number selectName returns: 0 for value and 1 for position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "position");
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "value");

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "position");


    override fun fromJson(reader: JsonReader): SingleValueWPosition {
        var value: Boolean? = null
        var position: Int? = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // For {"position":4,"value":true,"extra":[1]} the loop skips extra with its whole
            // array and yields SingleValueWPosition(true, 4); a key given twice keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    value = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }
                1 -> {
                    position = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "position",
                        "position",
                        reader
                    )
                }
            }
        }
        reader.endObject();

        // value is checked first, so an object lacking both keys reports value__ as missing.
        when {
            value == null -> {
                throw missingProperty("value__", "value", reader)
            }
            position == null -> {
                throw missingProperty("position", "position", reader)
            }
            else -> {
                return SingleValueWPosition(value, position);
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SingleValueWPosition?) {
        // A null input is refused here; wrapping this adapter in nullSafe() lets a null be written
        // as JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("value");
        booleanAdapter.toJson(writer, value.value);
        writer.name("position");
        intAdapter.toJson(writer, value.position);
        writer.endObject();
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter");
            append('(');
            append("SingleValueWPosition");
            append(')');
        }
    }

}
