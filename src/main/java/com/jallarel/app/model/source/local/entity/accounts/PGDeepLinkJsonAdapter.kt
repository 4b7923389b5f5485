/*
 * Reads and writes PGDeepLink as a JSON object whose only member, body, is handled entirely by the
 * DeepLinkBody adapter taken from Moshi. Any other member is skipped, and an absent or null body
 * is an error.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PGDeepLinkJsonAdapter(moshi: Moshi) : JsonAdapter<PGDeepLink>() {
    /**
     * This is a single-entry table, so selectName yields 0 for body and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body")
    private val deepLinkBodyAdapter: JsonAdapter<DeepLinkBody> = moshi.adapter(DeepLinkBody::class.java, emptySet(), "body")

    override fun toJson(writer: JsonWriter, value_: PGDeepLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        deepLinkBodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PGDeepLink {
        var body: DeepLinkBody? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = deepLinkBodyAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                -1 -> {
                    // Unknown names are skipped together with their values so the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis throw runs after endObject, so a missing body is reported only once the whole
        // object has been consumed.
        return PGDeepLink(
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PGDeepLink").append(')')
    }
}
