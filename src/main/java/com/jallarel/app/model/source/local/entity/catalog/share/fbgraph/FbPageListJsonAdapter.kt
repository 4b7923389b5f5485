/*
 * Converts an FbPageList to and from a JSON object with two required fields, "data" (a list of
 * Data) and "paging" (a Paging). Each field is handed to an adapter taken from the Moshi instance
 * given to the constructor. fromJson accepts the fields in any order and ignores unknown names. It
 * throws if either field is null or absent. toJson always writes both fields, data first and then
 * paging.
 */
package com.jallarel.app.model.source.local.entity.catalog.share.fbgraph

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for FbPageList.
 * This adapter handles mapping between FbPageList and its JSON representation.
 */
class FbPageListJsonAdapter(moshi: Moshi) : JsonAdapter<FbPageList>() {
    /**
     * The order of names sets the indexes that selectName returns: 0 for "data" and 1 for
     * "paging", which match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "paging")
    /**
     * The adapter is built for a MutableList whose elements are Data and is stored as List<Data>.
     * The "data" argument only labels errors raised while Moshi resolves the adapter.
     */
    private val listOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Data::class.java
        ),
        emptySet(),
        "data"
    )
    private val pagingAdapter: JsonAdapter<Paging> = moshi.adapter(
        Paging::class.java,
        emptySet(),
        "paging"
    )

    /**
     * Returns a string representation of this adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FbPageList)"

    /**
     * Deserializes JSON to a FbPageList object.
     *
     * @param reader The JSON reader
     * @return The deserialized FbPageList
     */
    override fun fromJson(`reader`: JsonReader): FbPageList {
        // Null means the field has not been read yet, so after the loop a null marks a missing
        // property.
        var data_: List<Data>? = null
        var paging: Paging? = null
        reader.beginObject()
        // A repeated key is read again and overwrites the earlier value.
        while (reader.hasNext()) {
            // selectName returns -1 for any name that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfDataAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once. An absent field fails only after
                    // the object is closed.
                    if (data_ == null) {
                        throw unexpectedNull(
                            "data_", "data", reader
                        )
                    }
                }
                1 -> {
                    paging = pagingAdapter.fromJson(reader)
                    if (paging == null) {
                        throw unexpectedNull(
                            "paging", "paging", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value consumes a whole unknown entry, even a
                    // nested one such as {"extra":{"a":1}}.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (data_ == null) {
            throw missingProperty("data_", "data", reader)
        }
        // For example, {"data":[]} gets this far with paging still null and throws here. An empty
        // list is accepted as data.
        if (paging == null) {
            throw missingProperty("paging", "paging", reader)
        }
        return FbPageList(
            data = data_,
            paging = paging
        )
    }

    /**
     * Serializes a FbPageList object to JSON.
     *
     * @param writer The JSON writer
     * @param value_ The FbPageList to serialize
     */
    override fun toJson(writer: JsonWriter, value_: FbPageList?) {
        // Null cannot be written. Callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }
}
