/*
 * Converts SearchBannerList to and from a JSON object with Moshi. fromJson reads the keys in any
 * order into nullable locals. Unknown keys are skipped. Once the object ends, the four string
 * fields must have been seen with non-null values, or it throws. The banner list under data stays
 * null when it is missing. toJson writes the five keys in a fixed order, using the JSON name data
 * for the banners property.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchBannerListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchBannerList>() {

    /**
     * Each name's position is the case number in fromJson's when, so adding or reordering names
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("imageUrl",
        "title",
        "sectionId",
        "tag",
        "data")

    /**
     * Shared by all four string fields. A JSON null it returns is rejected in fromJson with
     * unexpectedNull, which names the field.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "imageUrl")

    /**
     * Builds the List<BannerList> type at runtime so that Moshi picks an adapter for the element
     * type; it is used both to read and to write the data key.
     */
    private val nullableListOfBannerListAdapter =
        moshi.adapter<List<BannerList>?>(Types.newParameterizedType(List::class.java, BannerList::class.java),
        emptySet(), "banners")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchBannerList").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchBannerList {
        // Nullable locals mark keys not yet seen. For example, JSON with only imageUrl and title
        // fails at sectionId in missingProperty.
        var imageUrl: String? = null
        var title: String? = null
        var sectionId: String? = null
        var tag: String? = null
        var banners: List<BannerList>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("imageUrl", "imageUrl", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)
                2 -> sectionId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sectionId", "sectionId", reader)
                3 -> tag = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("tag", "tag", reader)
                // A JSON null and an absent data key both leave banners null, so callers must
                // handle null rather than an empty list.
                4 -> banners = nullableListOfBannerListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in constructor-argument order, so when several keys are missing
        // the error names imageUrl before title, sectionId and tag.
        return SearchBannerList(
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            sectionId = sectionId ?: throw missingProperty("sectionId", "sectionId", reader),
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            banners = banners
        )
    }

    /**
     * The output keys match the names in options, so a fromJson of this output rebuilds an equal
     * SearchBannerList.
     */
    override fun toJson(writer: JsonWriter, value_: SearchBannerList?): Unit {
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
        nullableListOfBannerListAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }
}
