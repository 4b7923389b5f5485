package com.jallarel.app.model.source.local.entity.catalog.share.fbgraph

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for Paging data class.
 * This adapter handles mapping between Paging and its JSON representation.
 */
class PagingJsonAdapter(moshi: Moshi) : JsonAdapter<Paging>() {
    /**
     * Only "cursors" is recognised; any other key in the object is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cursors")
    private val cursorsAdapter: JsonAdapter<Cursors> = moshi.adapter(
        Cursors::class.java,
        emptySet(),
        "cursors"
    )

    /**
     * Returns a string representation of this adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Paging)"

    /**
     * Deserializes JSON to a Paging object.
     *
     * @param reader The JSON reader
     * @return The deserialized Paging
     */
    override fun fromJson(`reader`: JsonReader): Paging {
        var cursors: Cursors? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cursors = cursorsAdapter.fromJson(reader)
                    // An explicit JSON null for cursors throws, even though the key is present.
                    if (cursors == null) {
                        throw unexpectedNull("cursors", "cursors", reader)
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
        // Reached when the object has no "cursors" key at all, e.g. {} fails here.
        if (cursors == null) {
            throw missingProperty("cursors", "cursors", reader)
        }
        return Paging(
            cursors = cursors
        )
    }

    /**
     * Serializes a Paging object to JSON.
     *
     * @param writer The JSON writer
     * @param value_ The Paging to serialize
     */
    override fun toJson(writer: JsonWriter, value_: Paging?) {
        if (value_ == null) {
            // Refuses null instead of emitting JSON null; wrap with nullSafe() to permit it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursors")
        cursorsAdapter.toJson(writer, value_.cursors)
        writer.endObject()
    }
}
