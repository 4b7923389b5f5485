/*
 * Converts SocialUpdateSearch to and from a JSON object with one required boolean key, isSearch.
 * fromJson matches each name against the options table, keeps the last isSearch value seen and
 * skips unknown keys. It builds the object only after the closing brace, and fails if the key was
 * absent or null. toJson writes the same key, so its output reads back unchanged.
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
class SocialUpdateSearchJsonAdapter(moshi: Moshi) : JsonAdapter<SocialUpdateSearch>() {
    /**
     * selectName returns index 0 for isSearch and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSearch")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isSearch")

    override fun toString(): String {
            return buildString(40) { append("GeneratedJsonAdapter(SocialUpdateSearch)") }
    }

    override fun fromJson(reader: JsonReader): SocialUpdateSearch? {
        reader.beginObject()
        var isSearch: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isSearch = this.booleanAdapter.fromJson(reader)
                    if (isSearch == null) {
                        // A JSON null for isSearch fails here rather than defaulting to false.
                        throw Util.unexpectedNull("isSearch",
                            "isSearch", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (isSearch == null) {
            throw Util.missingProperty("isSearch", "isSearch",
                    reader)
        }
        return SocialUpdateSearch(
                isSearch = isSearch
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialUpdateSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSearch")
        this.booleanAdapter.toJson(writer, value_.isSearch)
        writer.endObject()
    }

}
