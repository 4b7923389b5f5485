/*
 * Maps GroupPromotionPopup to and from a JSON object whose four keys match the property names.
 * fromJson matches each key against the options table and hands the value to a nullable String,
 * Int or Group adapter fetched from Moshi at construction. toJson writes the four keys in the same
 * order with those adapters. The nested group is parsed and written entirely by the Group adapter
 * that the Moshi instance supplies.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [GroupPromotionPopup]
 */

internal class GroupPromotionPopupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupPromotionPopup>() {
    /**
     * Indices 0 to 3 here select the when branches in fromJson, so the two lists must stay in
     * step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("popupTitle", "popupText", "popupNextAction", "group")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "popupTitle"
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "popupNextAction"
        )
    private val nullableGroupAdapter: JsonAdapter<Group?> =
        moshi.adapter(
            Group::class.java,
            emptySet(),
            "group"
        )

    override fun toString(): String = StringBuilder(41)
        .append("GeneratedJsonAdapter(").append("GroupPromotionPopup")
        .append(')').toString()

    /**
     * Absent keys leave their fields null and unknown keys are skipped, so an empty object {}
     * yields a popup with all four properties null.
     */
    override fun fromJson(reader: JsonReader): GroupPromotionPopup {
        reader.beginObject()
        var popupTitle: String? = null
        var popupText: String? = null
        var popupNextAction: Int? = null
        var group: Group? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> popupTitle = nullableStringAdapter.fromJson(reader)
                1 -> popupText = nullableStringAdapter.fromJson(reader)
                2 -> popupNextAction = nullableIntAdapter.fromJson(reader)
                3 -> group = nullableGroupAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GroupPromotionPopup(
            popupTitle = popupTitle,
            popupText = popupText,
            popupNextAction = popupNextAction,
            group = group,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupPromotionPopup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popupTitle")
        nullableStringAdapter.toJson(writer, value_.popupTitle)
        writer.name("popupText")
        nullableStringAdapter.toJson(writer, value_.popupText)
        writer.name("popupNextAction")
        nullableIntAdapter.toJson(writer, value_.popupNextAction)
        writer.name("group")
        // Whether null properties appear as explicit JSON nulls depends on the writer's
        // serializeNulls setting.
        nullableGroupAdapter.toJson(writer, value_.group)
        writer.endObject()
    }
}
