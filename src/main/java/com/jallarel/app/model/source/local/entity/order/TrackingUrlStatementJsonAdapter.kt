/*
 * Converts TrackingUrlStatement to and from a JSON object with a required boolean and a required
 * list of TrackUrlUpdate. fromJson accepts the two keys in any order, skips unknown keys, and
 * rejects explicit nulls. After the object ends, it rejects missing keys. Converting the list
 * elements is left to whatever adapter Moshi resolves for TrackUrlUpdate. toJson writes both keys
 * in a fixed order and throws on a null value.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TrackingUrlStatementJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingUrlStatement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("toFallback", "trackUrlUpdates")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "toFallback"
    )

    /**
     * The parameterized type keeps the TrackUrlUpdate element type, which a plain List class would
     * erase, so Moshi can pick the element adapter.
     */
    private val listOfTrackUrlUpdateAdapter: JsonAdapter<List<TrackUrlUpdate>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TrackUrlUpdate::class.java), emptySet(), "trackUrlUpdates"
    )

    override fun fromJson(reader: JsonReader): TrackingUrlStatement {
        reader.beginObject()
        // A boxed nullable Boolean lets an absent key, which stays null, be told apart from a real
        // false.
        var toFallback: Boolean? = null
        var trackUrlUpdates: List<TrackUrlUpdate>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown property: skip both its name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> toFallback = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("toFallback", "toFallback", reader)
                // An empty JSON array is accepted and gives an empty list; only null or a missing
                // key fails.
                1 -> trackUrlUpdates = listOfTrackUrlUpdateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackUrlUpdates", "trackUrlUpdates", reader)
            }
        }
        reader.endObject()
        // For input {"trackUrlUpdates":[]}, toFallback is still null here, so this throws even
        // though the list was read.
        if (toFallback == null) throw Util.missingProperty("toFallback", "toFallback", reader)
        if (trackUrlUpdates == null) throw Util.missingProperty("trackUrlUpdates", "trackUrlUpdates", reader)
        return TrackingUrlStatement(toFallback, trackUrlUpdates)
    }

    override fun toJson(writer: JsonWriter, value_: TrackingUrlStatement?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("toFallback")
        booleanAdapter.toJson(writer, value_.toFallback)
        writer.name("trackUrlUpdates")
        listOfTrackUrlUpdateAdapter.toJson(writer, value_.trackUrlUpdates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrackingUrlStatement)"
}
