/*
 * Reads and writes GroupPromotionParameters as a JSON object whose keys groupVisitors,
 * groupJoinees and buyingMembers fill visitors, groupMembers and buyingMembers. fromJson walks the
 * keys with the options table and a single nullable Int adapter. toJson emits the three keys in
 * the same order through that adapter.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [GroupPromotionParameters]
 */

internal class GroupPromotionParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupPromotionParameters>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is groupVisitors, 1 is
     * groupJoinees and 2 is buyingMembers.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "groupVisitors", "groupJoinees",
            "buyingMembers"
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "visitors"
        )

    override fun toString(): String = StringBuilder(46)
        .append("GeneratedJsonAdapter(").append("GroupPromotionParameters")
        .append(')').toString()

    /**
     * A missing key leaves its count null, an explicit JSON null also yields null, and a duplicate
     * key keeps the later value.
     */
    override fun fromJson(reader: JsonReader): GroupPromotionParameters {
        reader.beginObject()
        var visitors: Int? = null
        var groupMembers: Int? = null
        var buyingMembers: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> visitors = nullableIntAdapter.fromJson(reader)
                1 -> groupMembers = nullableIntAdapter.fromJson(reader)
                2 -> buyingMembers = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GroupPromotionParameters(
            visitors = visitors,
            groupMembers = groupMembers,
            buyingMembers = buyingMembers,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupPromotionParameters?) {
        // Only a null object as a whole is rejected here; null counts inside it go to the Int
        // adapter as ordinary values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupVisitors")
        nullableIntAdapter.toJson(writer, value_.visitors)
        writer.name("groupJoinees")
        nullableIntAdapter.toJson(writer, value_.groupMembers)
        writer.name("buyingMembers")
        nullableIntAdapter.toJson(writer, value_.buyingMembers)
        writer.endObject()
    }
}
