/*
 * Converts NewGroupsList2 to and from JSON with Moshi. fromJson reads keys in any order, stores
 * each value in a local, then checks the four required strings and builds the object after the
 * closing brace. toJson writes the same five keys in a fixed order. The parent's viewType is not a
 * key here: the class constructor supplies it, so a viewType key in input is skipped and none is
 * written.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewGroupsList2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewGroupsList2>() {
    /**
     * Indices 0 to 4 in fromJson follow this order; the JSON key data fills the catalogs property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "sectionId","tag",
        "title", "data")

    /**
     * One string adapter serves all four required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "imageUrl")

    private val nullableListOfNewSearchGroupsAdapter: JsonAdapter<List<NewSearchGroups>?> = moshi.adapter<List<NewSearchGroups>?>(Types.newParameterizedType(List::class.java,
        NewSearchGroups::class.java), emptySet(), "catalogs")

    /**
     * 36 is the exact length: 21 prefix characters, 14 for NewGroupsList2 and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NewGroupsList2").append(')')
    }
    override fun fromJson(reader: JsonReader): NewGroupsList2 {
        var imageUrl: String? = null
        var sectionId: String? = null
        var tag: String? = null
        var title: String? = null
        var catalogs: List<NewSearchGroups>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required string throws at once rather than waiting for the
                    // final check.
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }
                1 -> {
                    sectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "sectionId", reader)
                }
                2 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    catalogs = nullableListOfNewSearchGroupsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null was absent from the object, so missingProperty reports it;
        // a missing data key leaves catalogs null.
        return NewGroupsList2(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            catalogs = catalogs
        )
    }

    /**
     * Only the whole value must be non-null; a null catalogs list goes to the list adapter, and
     * serializeNulls decides whether data appears.
     */
    override fun toJson(writer: JsonWriter, value_: NewGroupsList2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sectionId")
        stringAdapter.toJson(writer, value_.sectionId)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("data")
        nullableListOfNewSearchGroupsAdapter.toJson(writer, value_.catalogs)
        writer.endObject()
    }
}
