/*
 * Converts COD to and from a two-key JSON object. fromJson reads codAmount and refusalAmount
 * through one shared Int adapter, skips any other keys, and demands both values after the object
 * closes; toJson writes them in the same order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CODJsonAdapter(
    moshi: Moshi
) : JsonAdapter<COD>() {
    /**
     * selectName maps codAmount to 0 and refusalAmount to 1, matching the when branches; other
     * keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("codAmount", "refusalAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "codAmount")

    override fun toString(): String = "GeneratedJsonAdapter(COD)"

    override fun fromJson(reader: JsonReader): COD {
        var codAmount: Int? = null
        var refusalAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites the earlier value; an explicit null throws at
                // once.
                0 -> codAmount = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("codAmount", "codAmount", reader)
                1 -> refusalAmount = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("refusalAmount", "refusalAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"codAmount":50,"extra":1} skips extra, then throws missingProperty for
        // refusalAmount; {"codAmount":50,"refusalAmount":0} gives COD(50, 0).
        return COD(
            codAmount = codAmount ?: throw missingProperty("codAmount", "codAmount", reader),
            refusalAmount = refusalAmount ?: throw missingProperty("refusalAmount",
                    "refusalAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: COD?) {
        // Null input is refused; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codAmount")
        intAdapter.toJson(writer, value_.codAmount)
        writer.name("refusalAmount")
        intAdapter.toJson(writer, value_.refusalAmount)
        writer.endObject()
    }
}
