/*
 * Reads and writes DirectForm as a JSON object with the members actionUrl, content, method and
 * type. Three of these go through one shared string adapter. content is handed to the adapter
 * Moshi supplies for Content, so that adapter handles nested parsing and raises its errors.
 * fromJson gathers members in any order and skips unknown ones. It constructs DirectForm only when
 * all four members were present and non-null.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DirectFormJsonAdapter(moshi: Moshi) : JsonAdapter<DirectForm>() {
    /**
     * The positions here (actionUrl 0, content 1, method 2, type 3) are the keys of the when in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("actionUrl", "content", "method", "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "actionUrl")
    private val contentAdapter: JsonAdapter<Content> =
        moshi.adapter(Content::class.java, emptySet(), "content")

    override fun toJson(writer: JsonWriter, value_: DirectForm?) {
        // Writing a null DirectForm throws; the nullSafe wrapper is needed to emit JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionUrl")
        stringAdapter.toJson(writer, value_.actionUrl)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DirectForm {
        var actionUrl: String? = null
        var content: Content? = null
        var method: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actionUrl = stringAdapter.fromJson(reader)
                    if (actionUrl == null) {
                        throw Util.unexpectedNull("actionUrl", "actionUrl", reader)
                    }
                }
                1 -> {
                    // An explicit JSON null for content fails here, naming the member and the
                    // reader path. This is a separate error from the missing-property one raised
                    // after the loop.
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                2 -> {
                    method = stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // For an unknown member, selectName left the name unread, so both the name and
                    // its value are consumed here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so if both actionUrl and type are absent, the error names
        // actionUrl.
        if (actionUrl == null) {
            throw Util.missingProperty("actionUrl", "actionUrl", reader)
        }
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        if (method == null) {
            throw Util.missingProperty("method", "method", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        val result = DirectForm(actionUrl, content, method, type)
        return result
    }

    /**
     * 32 is the label's exact length: 21 for the prefix, 10 for "DirectForm" and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DirectForm").append(')')
    }
}
