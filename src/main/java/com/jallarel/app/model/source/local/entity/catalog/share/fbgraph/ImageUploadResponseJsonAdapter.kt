package com.jallarel.app.model.source.local.entity.catalog.share.fbgraph

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for ImageUploadResponse data class.
 * This adapter handles mapping between ImageUploadResponse and its JSON representation.
 */
class ImageUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadResponse>() {
    /**
     * Index 0 is the only match, so every other key falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Returns a string representation of this adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ImageUploadResponse)"

    /**
     * Deserializes JSON to an ImageUploadResponse object.
     *
     * @param reader The JSON reader
     * @return The deserialized ImageUploadResponse
     */
    override fun fromJson(`reader`: JsonReader): ImageUploadResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "id" key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null id is rejected here; an absent id is rejected after
                    // endObject.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        return ImageUploadResponse(
            id = id
        )
    }

    /**
     * Serializes an ImageUploadResponse object to JSON.
     *
     * @param writer The JSON writer
     * @param value_ The ImageUploadResponse to serialize
     */
    override fun toJson(writer: JsonWriter, value_: ImageUploadResponse?) {
        // Nulls are refused rather than written; use nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
