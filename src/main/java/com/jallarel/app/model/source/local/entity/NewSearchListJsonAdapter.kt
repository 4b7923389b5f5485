/*
 * Parses and writes NewSearchList, whose only field is the data array of NewSearch items,
 * delegating the elements to the list adapter obtained from Moshi.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NewSearchListJsonAdapter(moshi: Moshi) : JsonAdapter<NewSearchList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfNewSearchAdapter: JsonAdapter<List<NewSearch>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewSearch::class.java), emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(NewSearchList)"

    override fun fromJson(reader: JsonReader): NewSearchList {
        var data: List<NewSearch>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The when is an expression assigned to data; the skip branch and the else branch use
            // continue so data keeps its previous value instead of being overwritten.
            data = when (reader.selectName(options)) {
                0 ->
                    listOfNewSearchAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                else -> continue
            }
        }
        reader.endObject()
        // An object lacking the data key, such as {}, throws missingProperty here rather than
        // producing an empty list.
        return NewSearchList(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewSearchList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writes a one-key object such as {"data":[...]}, with each element serialized by the
        // NewSearch adapter.
        listOfNewSearchAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
