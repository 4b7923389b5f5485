/*
 * Reads and writes ProcessTxnResponsePG as a JSON object with the single key "body", passing that
 * value to whatever JSONObject adapter the supplied Moshi instance returns.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.json.JSONObject

class ProcessTxnResponsePGJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessTxnResponsePG>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val jSONObjectAdapter: JsonAdapter<JSONObject> = moshi.adapter<JSONObject>(JSONObject::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): ProcessTxnResponsePG {
        var jSONObject: JSONObject? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once rather than counting as absent; a repeated
                // "body" key overwrites the earlier value.
                0 -> {
                    jSONObject = jSONObjectAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "body",
                        "body",
                        reader
                    )
                }
                -1 -> {
                    // Any other key is consumed with its whole value, nested objects included, so
                    // the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without a body key throws, so an empty object {} is rejected.
        return if (jSONObject != null) ProcessTxnResponsePG(jSONObject)
        else throw missingProperty("body", "body", reader)
    }

    override fun toJson(writer: JsonWriter, value_: ProcessTxnResponsePG?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("body")
        jSONObjectAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * The builder's capacity of 42 is the length of the result,
     * GeneratedJsonAdapter(ProcessTxnResponsePG).
     */
    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(").append("ProcessTxnResponsePG").append(')').toString()
}
