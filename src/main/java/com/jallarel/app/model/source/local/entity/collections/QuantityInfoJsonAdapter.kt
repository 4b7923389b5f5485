/*
 * Converts QuantityInfo to and from a JSON object with the keys isSelected and sizeQuantity.
 * fromJson matches each key against a prebuilt options table and hands the value to Moshi's
 * Boolean or String adapter. It skips unknown keys and builds the object only after the closing
 * brace, once both values have been seen. toJson writes both keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi adapter that reads and writes [QuantityInfo] as JSON.
 */
class QuantityInfoJsonAdapter (moshi:Moshi):JsonAdapter<QuantityInfo>(){
    /**
     * The index order here must match the when branches in fromJson: 0 is isSelected and 1 is
     * sizeQuantity.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSelected", "sizeQuantity")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "isSelected")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "quantityAvl")

    override fun fromJson(reader: JsonReader): QuantityInfo? {
        var isSelected: Boolean? = null
        var quantityAvl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, naming both the Kotlin property and the
                    // JSON key. An absent key fails later, as a missing property.
                    isSelected = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("isSelected", "isSelected", reader)
                }
                1 -> {
                    quantityAvl = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("quantityAvl", "sizeQuantity", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws missingProperty.
        // If a key appears twice, the last value wins.
        return QuantityInfo(
            isSelected = isSelected ?: throw missingProperty("isSelected", "isSelected",
                reader),
            quantityAvl = quantityAvl ?: throw missingProperty("quantityAvl", "sizeQuantity",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuantityInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        // The property quantityAvl goes out under the JSON key sizeQuantity, the same key that
        // fromJson reads.
        writer.name("sizeQuantity")
        stringAdapter.toJson(writer, value.quantityAvl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuantityInfo)"

}
