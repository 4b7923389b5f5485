/*
 * Maps SearchListReels to and from JSON using the same five keys as its @Json annotations. While
 * reading, each recognised key fills a nullable local. After endObject those locals feed the
 * constructor, with the four strings required and the data list optional. Writing always emits
 * imageUrl, title, sectionId, tag and data, in that order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SearchListReelsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchListReels>() {
    /**
     * The index positions here must match the branch numbers in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title",
        "sectionId", "tag", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    /**
     * The element type NewGroup is given through Types so that the list adapter decodes each
     * element; "catalogs" is the name shown in lookup errors.
     */
    private val nullableListOfNewGroupAdapter: JsonAdapter<List<NewGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewGroup::class.java),
        emptySet(), "catalogs")

    override fun fromJson(reader: JsonReader): SearchListReels {
        var imageUrl: String? = null
        var title: String? = null
        var sectionId: String? = null
        var tag: String? = null
        var catalogs: List<NewGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "imageUrl", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> sectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
                    "sectionId", reader)
                3 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                    reader)
                // A JSON null or an absent data key leaves catalogs null without error.
                4 -> catalogs = nullableListOfNewGroupAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because selectName does not consume a name it fails to
                    // match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"imageUrl":"a","title":"b","sectionId":"c","tag":"d"} yields catalogs =
        // null, while dropping "title" instead throws missingProperty for title.
        return SearchListReels(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            catalogs = catalogs
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchListReels?) {
        // The value is nullable only in the signature; a null here throws instead of producing
        // JSON null.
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
        nullableListOfNewGroupAdapter.toJson(writer, value.catalogs)
        writer.endObject()
    }

    /**
     * 37 = 21 prefix characters + 15 for SearchListReels + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SearchListReels").append(')')
    }
}
