/*
 * Converts NewGroupsList to and from JSON with Moshi, with the same shape as the NewGroupsList2
 * adapter but a different target class. fromJson gathers values into locals while scanning keys,
 * then enforces the required strings once the object ends; toJson emits imageUrl, sectionId, tag,
 * title and data in that order. The class fixes its NewSearchType argument to Type.newGroups, so
 * that value is never read from JSON.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewGroupsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewGroupsList>() {
    /**
     * This order defines the indices selectName returns; an unlisted key gives -1 and is skipped
     * with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "sectionId","tag",
        "title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "imageUrl")

    /**
     * Decodes the data array element by element with whichever adapter Moshi has for
     * NewSearchGroups.
     */
    private val nullableListOfNewSearchGroupsAdapter: JsonAdapter<List<NewSearchGroups>?> = moshi.adapter<List<NewSearchGroups>?>(Types.newParameterizedType(List::class.java,
        NewSearchGroups::class.java), emptySet(), "catalogs")

    /**
     * 35 characters exactly: the 21-character prefix, 13 for NewGroupsList and one parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NewGroupsList").append(')')
    }
    override fun fromJson(reader: JsonReader): NewGroupsList {
        var imageUrl: String? = null
        var sectionId: String? = null
        var tag: String? = null
        var title: String? = null
        var catalogs: List<NewSearchGroups>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null for a required field throws here; a key seen twice keeps its last
                    // value.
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
                    // Both an absent data key and an explicit null leave catalogs null.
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
        // missingProperty fires for a required field whose key never appeared.
        return NewGroupsList(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            catalogs = catalogs
        )
    }

    /**
     * Writing a null top-level value throws; the nullable catalogs field is passed through as is.
     */
    override fun toJson(writer: JsonWriter, value_: NewGroupsList?) {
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
