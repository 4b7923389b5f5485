/*
 * Converts DataWText to and from a JSON object with the keys data, text, typeOfData and url, using
 * one Moshi adapter per field type. toJson writes all four keys in a fixed order and writes the
 * nullable ones even when they are null. fromJson accepts the keys in any order, skips unknown
 * keys, and requires data and text.
 */
package com.jallarel.app.model.source.local.entity.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class DataWTextJsonAdapter(moshi: Moshi) : JsonAdapter<DataWText>() {
    /**
     * The order of these names sets the indices that selectName returns in fromJson, so reordering
     * them would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "text",
            "typeOfData", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "data")

    private val nullableTypeOfAnalyticsAdapter:
            JsonAdapter<TypeOfAnalytics?> =
            moshi.adapter(TypeOfAnalytics::class.java, emptySet(), "typeOfData")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun toJson(writer: JsonWriter, value_: DataWText?) {
        if (value_ == null) {
            // A null top-level value is rejected here; wrapping this adapter with nullSafe writes
            // a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("typeOfData")
        nullableTypeOfAnalyticsAdapter.toJson(writer, value_.typeOfData)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DataWText").append(')')
    }

    override fun fromJson(reader: JsonReader): DataWText {
        reader.beginObject()
        var data_: String? = null
        var text: String? = null
        var typeOfData: TypeOfAnalytics? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data or text throws unexpectedNull, while an absent
                // key is caught after the loop by missingProperty.
                0 -> data_ = stringAdapter.fromJson(reader)
                                ?: throw unexpectedNull("data_", "data", reader)
                1 -> text = stringAdapter.fromJson(reader)
                                ?: throw unexpectedNull("text", "text", reader)
                // typeOfData and url stay null both when the key is absent and when it is given as
                // null.
                2 -> typeOfData = nullableTypeOfAnalyticsAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataWText(
                data_ ?: throw missingProperty("data_", "data", reader),
                text ?: throw missingProperty("text", "text", reader),
                typeOfData,
                url
        )
    }
}
