/*
 * Converts ProcessTxnPG to and from a JSON object with two keys, "body" and "head", handing each
 * value to the Moshi adapter for its nested type. fromJson walks the object's keys in any order
 * and keeps each decoded value in a nullable local. It builds the result only once the object is
 * closed and both values are present. toJson writes the two keys back in the fixed order body,
 * then head. The two nested adapters are looked up once in the constructor and reused on every
 * call.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProcessTxnPGJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessTxnPG>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 means body and 1 means
     * head; reordering the list would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "head")

    private val processTxnPGBodyAdapter: JsonAdapter<ProcessTxnPGBody> =
        moshi.adapter<ProcessTxnPGBody>(ProcessTxnPGBody::class.java, emptySet(), "processTxnPGBody")

    private val processTxnPGHeadAdapter: JsonAdapter<ProcessTxnPGHead> =
        moshi.adapter<ProcessTxnPGHead>(ProcessTxnPGHead::class.java, emptySet(), "head")

    override fun fromJson(reader: JsonReader): ProcessTxnPG {
        var processTxnPGBody: ProcessTxnPGBody? = null
        var head: ProcessTxnPGHead? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    processTxnPGBody = processTxnPGBodyAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "processTxnPGBody",
                        "body",
                        reader
                    )
                }
                1 -> {
                    head = processTxnPGHeadAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "head",
                        "head",
                        reader
                    )
                }
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are consumed so
                    // the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Body is checked first, so JSON lacking both keys reports only the missing body.
        return if (processTxnPGBody != null)
            if (head != null)
                ProcessTxnPG(processTxnPGBody, head)
            else throw missingProperty("head", "head", reader)
        else throw missingProperty("processTxnPGBody", "body", reader)
    }

    override fun toJson(writer: JsonWriter, value_: ProcessTxnPG?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("body")
        processTxnPGBodyAdapter.toJson(writer, value_.processTxnPGBody)
        writer.name("head")
        processTxnPGHeadAdapter.toJson(writer, value_.head)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("ProcessTxnPG").append(')').toString()
    }
}
