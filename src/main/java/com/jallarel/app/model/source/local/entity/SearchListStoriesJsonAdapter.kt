/*
 * Converts SearchListStories to and from a JSON object with the keys imageUrl, title, sectionId,
 * tag and data, where data fills catalogs. Reading accepts the keys in any order and keeps each
 * known value in a local. It builds the object only after the closing brace, so a missing or null
 * field is reported by its key. Writing emits all five keys in a fixed order. The string and list
 * adapters are taken from the Moshi instance once, in the constructor, and reused for every call.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class `SearchListStoriesJsonAdapter`(moshi: Moshi) : JsonAdapter<SearchListStories>() {
    /**
     * selectName returns a key's position in this list, so the order here sets the indices 0 to 4
     * matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "title",
        "sectionId",
        "tag",
        "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val nullableListOfNewGroupAdapter: JsonAdapter<List<NewGroup>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NewGroup::class.java), emptySet(), "catalogs")

    /**
     * 39 is the exact length of the result: 21 characters of prefix, 17 of the class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchListStories").append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchListStories? {
        var imageUrl: String? = null
        var title: String? = null
        var sectionId: String? = null
        var tag: String? = null
        var catalogs: List<NewGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> sectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "sectionId", reader)
                3 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                // Unlike the four strings, data may be null or absent, and either case leaves
                // catalogs null.
                4 -> catalogs = nullableListOfNewGroupAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchListStories(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            catalogs = catalogs
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchListStories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sectionId")
        stringAdapter.toJson(writer, value_.sectionId)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("data")
        nullableListOfNewGroupAdapter.toJson(writer, value_.catalogs)
        writer.endObject()
    }
}
