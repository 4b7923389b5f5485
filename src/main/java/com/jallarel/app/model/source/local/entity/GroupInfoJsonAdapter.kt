/*
 * Converts GroupInfo to and from a JSON object with four optional string fields. Unlike the
 * required-key adapters for the other group types, reading never throws for a missing or null key,
 * and any field that is not found stays null. Writing passes every field, null or not, to the
 * nullable string adapter, and the writer's serializeNulls setting decides whether a null field
 * appears in the output.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter which knows how to parse a json string to [GroupInfo]
 * and [GroupInfo] to a json string
 */
class GroupInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GroupInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ownerLocation",
            "ownerLogo",
            "aboutGroup",
            "videoUrl")

    /**
     * One nullable String adapter serves all four keys. The name ownerLocation is only the field
     * name given to the lookup and does not tie the adapter to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ownerLocation")

    override fun toString(): String = "GeneratedJsonAdapter(${"GroupInfo"})"

    override fun fromJson(reader: JsonReader): GroupInfo {
        var ownerLocation: String? = null
        var ownerLogo: String? = null
        var aboutGroup: String? = null
        var videoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here simply sets the field to null, and a key that appears again
                // later overwrites the earlier value.
                0 -> ownerLocation = nullableStringAdapter.fromJson(reader)
                1 -> ownerLogo = nullableStringAdapter.fromJson(reader)
                2 -> aboutGroup = nullableStringAdapter.fromJson(reader)
                3 -> videoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Since no key is required, an empty object {} produces a GroupInfo with all four fields
        // null.
        return GroupInfo(
                ownerLocation = ownerLocation,
                ownerLogo = ownerLogo,
                aboutGroup = aboutGroup,
                videoUrl = videoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerLocation")
        nullableStringAdapter.toJson(writer, value_.ownerLocation)
        writer.name("ownerLogo")
        nullableStringAdapter.toJson(writer, value_.ownerLogo)
        writer.name("aboutGroup")
        nullableStringAdapter.toJson(writer, value_.aboutGroup)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.endObject()
    }
}
