/*
 * Converts DispatchPendingPopup to and from a JSON object with two string fields, both handled by
 * one shared Moshi String adapter. Reading walks the object once, matching each key against an
 * options table, collecting values into nullable locals and skipping unknown keys. The object is
 * built only after endObject. Writing emits popupTitle and then popupText.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DispatchPendingPopupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DispatchPendingPopup>() {

    /**
     * selectName returns 0 for popupTitle, 1 for popupText and -1 for anything else, which selects
     * the branch in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("popupTitle", "popupText")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "popupTitle")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DispatchPendingPopup").append(')')
    }

    override fun fromJson(reader: JsonReader): DispatchPendingPopup {
        var popupTitle: String? = null
        var popupText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> popupTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("popupTitle", "popupTitle", reader)
                1 -> popupText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("popupText", "popupText", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object lacking both reports
        // popupTitle. For example, {"popupText":"x"} fails here on popupTitle, while
        // {"popupTitle":null} fails earlier, inside the loop.
        return DispatchPendingPopup(
            popupTitle = popupTitle ?:
                    throw Util.missingProperty("popupTitle", "popupTitle", reader),
            popupText = popupText ?:
                    throw Util.missingProperty("popupText", "popupText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DispatchPendingPopup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popupTitle")
        stringAdapter.toJson(writer, value_.popupTitle)
        writer.name("popupText")
        stringAdapter.toJson(writer, value_.popupText)
        writer.endObject()
    }
}
