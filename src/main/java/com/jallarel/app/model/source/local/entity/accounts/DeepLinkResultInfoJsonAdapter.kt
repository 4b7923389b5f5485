/*
 * Converts DeepLinkResultInfo to and from a JSON object with three string members: resultCode,
 * resultMsg and resultStatus. A single string adapter, taken from Moshi at construction, handles
 * all three members in both directions. fromJson collects the members in any order and ignores
 * unknown names. It rejects an explicit null as soon as it is read and an absent member only after
 * the closing brace.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeepLinkResultInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeepLinkResultInfo>() {
    /**
     * selectName returns a member's position in this table, 0 to 2, and the when branches in
     * fromJson depend on it. Reordering these strings means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("resultCode", "resultMsg", "resultStatus")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resultCode")

    override fun toJson(writer: JsonWriter, value_: DeepLinkResultInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCode")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("resultMsg")
        stringAdapter.toJson(writer, value_.resultMsg)
        writer.name("resultStatus")
        stringAdapter.toJson(writer, value_.resultStatus)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeepLinkResultInfo {
        var resultCode: String? = null
        var resultMsg: String? = null
        var resultStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    if (resultCode == null) {
                        throw Util.unexpectedNull("resultCode", "resultCode", reader)
                    }
                }
                1 -> {
                    resultMsg = stringAdapter.fromJson(reader)
                    if (resultMsg == null) {
                        throw Util.unexpectedNull("resultMsg", "resultMsg", reader)
                    }
                }
                2 -> {
                    resultStatus = stringAdapter.fromJson(reader)
                    if (resultStatus == null) {
                        throw Util.unexpectedNull("resultStatus", "resultStatus", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so the name
                    // and then its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the presence checks. The checks run in field order, so if
        // two members are absent, only resultCode's error is raised.
        reader.endObject()
        if (resultCode == null) {
            throw Util.missingProperty("resultCode", "resultCode", reader)
        }
        if (resultMsg == null) {
            throw Util.missingProperty("resultMsg", "resultMsg", reader)
        }
        if (resultStatus == null) {
            throw Util.missingProperty("resultStatus", "resultStatus", reader)
        }
        val result = DeepLinkResultInfo(resultCode, resultMsg, resultStatus)
        return result
    }

    /**
     * 40 is the label's exact length: 21 characters for "GeneratedJsonAdapter(", 18 for
     * "DeepLinkResultInfo" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeepLinkResultInfo").append(')')
    }
}
