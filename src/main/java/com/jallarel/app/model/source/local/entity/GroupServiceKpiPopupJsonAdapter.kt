/*
 * Converts GroupServiceKpiPopup to and from a JSON object with the keys popupTitle, popupText,
 * popupNextAction and group. Each value is passed to an adapter obtained from the Moshi instance
 * supplied to the constructor. The options table, the numbered branches in fromJson and the names
 * written in toJson must agree, because selectName returns the position of the matched key in
 * options. Only popupText is required: fromJson rejects it when it is null or absent, while the
 * other three fall back to null.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupServiceKpiPopupJsonAdapter(moshi: Moshi) : JsonAdapter<GroupServiceKpiPopup>() {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson; an unknown key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("popupTitle", "popupText", "popupNextAction", "group")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "popupTitle")

    private val serviceKpiItemAdapter: JsonAdapter<ServiceKpiItem> =
        moshi.adapter(ServiceKpiItem::class.java, emptySet(), "popupText")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "popupNextAction")

    private val nullableGroupAdapter: JsonAdapter<Group?> =
        moshi.adapter(Group::class.java, emptySet(), "group")

    /**
     * A capacity of 42 is the exact length: 21 characters of prefix, 20 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GroupServiceKpiPopup").append(')')
    }

    /**
     * Every key is written even when its value is null; whether that null reaches the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GroupServiceKpiPopup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popupTitle")
        nullableStringAdapter.toJson(writer, value_.popupTitle)
        writer.name("popupText")
        serviceKpiItemAdapter.toJson(writer, value_.popupText)
        writer.name("popupNextAction")
        nullableIntAdapter.toJson(writer, value_.popupNextAction)
        writer.name("group")
        nullableGroupAdapter.toJson(writer, value_.group)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GroupServiceKpiPopup {
        reader.beginObject()
        var popupTitle: String? = null
        var popupText: ServiceKpiItem? = null
        var popupNextAction: Int? = null
        var group: Group? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    popupTitle = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    popupText = serviceKpiItemAdapter.fromJson(reader)
                    // An explicit JSON null for popupText fails here, whereas an absent key is
                    // caught only after the loop.
                    if (popupText == null) {
                        throw Util.unexpectedNull("popupText", "popupText", reader)
                    }
                }
                2 -> {
                    popupNextAction = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    group = nullableGroupAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupServiceKpiPopup(
            popupTitle,
            popupText ?: throw Util.missingProperty("popupText", "popupText", reader),
            popupNextAction,
            group
        )
    }

}
