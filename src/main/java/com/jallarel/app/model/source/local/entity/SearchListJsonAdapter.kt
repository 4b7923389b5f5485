/*
 * Reads and writes SearchList as a JSON object with the keys imageUrl, title, sectionId, tag and
 * data, where data maps to the catalogs parameter as a nullable NewGroup list. fromJson collects
 * values into nullable locals while looping over the keys, then calls the constructor and throws
 * for any of the four strings left unset. toJson emits the keys in that same order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SearchListJsonAdapter(moshi: Moshi) : JsonAdapter<SearchList>() {
    /**
     * The when in fromJson relies on this order: imageUrl is 0 and data is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title",
        "sectionId", "tag", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    /**
     * This adapter is built from a parameterized List<NewGroup> type; the third argument only
     * names catalogs in lookup errors.
     */
    private val nullableListOfNewGroupAdapter: JsonAdapter<List<NewGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewGroup::class.java),
        emptySet(), "catalogs")

    override fun fromJson(reader: JsonReader): SearchList {
        var imageUrl: String? = null
        var title: String? = null
        var sectionId: String? = null
        var tag: String? = null
        var catalogs: List<NewGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any string key fails at once through unexpectedNull,
                // rather than waiting for the final check.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "imageUrl", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> sectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
                    "sectionId", reader)
                3 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                    reader)
                4 -> catalogs = nullableListOfNewGroupAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are tolerated: the unmatched name is consumed first, then its
                    // value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens after endObject, so a missing string key is reported only once the
        // object has been fully read.
        return SearchList(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            catalogs = catalogs
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sectionId")
        stringAdapter.toJson(writer, value.sectionId)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("data")
        // catalogs may be null here, in which case the list adapter writes JSON null.
        nullableListOfNewGroupAdapter.toJson(writer, value.catalogs)
        writer.endObject()
    }

    /**
     * 32 characters: 21 for the prefix, 10 for SearchList and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SearchList").append(')')
    }
}
