/*
 * Converts SearchListCategory to and from a JSON object keyed by the class's @Json names. fromJson
 * reads every key into nullable locals and builds the object only after endObject, so the
 * required-field checks run once the whole object has been read. toJson writes the five keys in a
 * fixed order. One string adapter serves all four text fields, and a second one serves the
 * nullable "data" list.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SearchListCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchListCategory>() {
    /**
     * This order sets the indices 0 to 4 that selectName returns, and the when branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title",
        "sectionId", "tag", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    /**
     * Types builds List<TopCategories> so that each element gets its own adapter; "catalogs" only
     * labels lookup errors.
     */
    private val nullableListOfTopCategoriesAdapter: JsonAdapter<List<TopCategories>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopCategories::class.java),
        emptySet(), "catalogs")

    override fun fromJson(reader: JsonReader): SearchListCategory {
        var imageUrl: String? = null
        var title: String? = null
        var sectionId: String? = null
        var tag: String? = null
        var catalogs: List<TopCategories>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "imageUrl", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> sectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
                    "sectionId", reader)
                3 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                    reader)
                // Only "data" may be null or absent; in either case catalogs stays null.
                4 -> catalogs = nullableListOfTopCategoriesAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is still unread, so it is skipped before its value;
                    // {"extra":1} is therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object without "tag" throws missingProperty here, while "tag": null has
        // already thrown unexpectedNull above.
        return SearchListCategory(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            catalogs = catalogs
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchListCategory?) {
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
        nullableListOfTopCategoriesAdapter.toJson(writer, value.catalogs)
        writer.endObject()
    }

    /**
     * Capacity 40 = 21 prefix characters + 18 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchListCategory").append(')')
    }
}
