/*
 * Reads and writes StateNames as a JSON object with two required keys, state and isSelected.
 * fromJson walks the fields in any order, matching each name to an index in the options table,
 * skipping unknown keys and keeping the last value for repeated keys. It checks that both values
 * arrived only after endObject. An absent key is reported as missing, while an explicit null is
 * reported as unexpected. toJson writes state first, then isSelected.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "ArrayInDataClass", "EnumEntryName",
    "RemoveRedundantQualifierName", "UnusedImport"
)
class StateNamesJsonAdapter(moshi: Moshi) : JsonAdapter<StateNames>() {
    /**
     * selectName returns 0 for state and 1 for isSelected, matching the when branches below;
     * reordering these names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "state")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isSelected")

    override fun toString(): String {
            return buildString(32) { append("GeneratedJsonAdapter(StateNames)") }
    }

    override fun fromJson(reader: JsonReader): StateNames? {
        reader.beginObject()
        var state: String? = null
        var isSelected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unmatched keys, such as an extra id field, are consumed as both name and
                    // value so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    state = this.stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state",
                                reader)
                    }
                }
                1 -> {
                    isSelected = this.booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }
        // For {"state":"Ohio"} the loop ends with isSelected still null, so this reports a missing
        // property.
        if (isSelected == null) {
            throw Util.missingProperty("isSelected", "isSelected",
                    reader)
        }
        return StateNames(
                state = state,
                isSelected = isSelected
        )
    }

    override fun toJson(writer: JsonWriter, value_: StateNames?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        this.stringAdapter.toJson(writer, value_.state)
        writer.name("isSelected")
        this.booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

}
