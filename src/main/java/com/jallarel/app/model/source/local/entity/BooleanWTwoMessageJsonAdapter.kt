/*
 * Converts BooleanWTwoMessage to and from a JSON object keyed value, popupText and popupTitle.
 * fromJson matches each key against the options table, decodes it with the child adapter for its
 * type, and builds the message after the object closes; toJson writes the three keys back in a
 * fixed order. The child adapters are built once from the given Moshi and reused on every call.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BooleanWTwoMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BooleanWTwoMessage>() {
    /**
     * selectName returns the position of a key in this list, so the 0, 1 and 2 branches in
     * fromJson depend on this order; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "popupText",
            "popupTitle")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "popupText")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "popupTitle")

    override fun toString(): String = "GeneratedJsonAdapter(BooleanWTwoMessage)"

    override fun fromJson(reader: JsonReader): BooleanWTwoMessage {
        // Locals stay null until their key is read, which is how absent keys are detected after
        // the loop.
        var value__: Boolean? = null
        var popupText: String? = null
        var popupTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value__ = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("value__", "value", reader)
                1 -> popupText = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("popupText", "popupText", reader)
                // popupTitle needs no check: an absent key and a JSON null both leave it null.
                2 -> popupTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BooleanWTwoMessage(
            value = value__ ?: throw missingProperty("value__", "value", reader),
            popupText = popupText ?: throw missingProperty("popupText", "popupText", reader),
            popupTitle = popupTitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: BooleanWTwoMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.name("popupText")
        stringAdapter.toJson(writer, value_.popupText)
        writer.name("popupTitle")
        nullableStringAdapter.toJson(writer, value_.popupTitle)
        writer.endObject()
    }
}
