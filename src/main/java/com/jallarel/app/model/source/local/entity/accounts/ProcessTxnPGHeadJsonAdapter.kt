/*
 * Converts the one-field payment head to and from JSON. fromJson reads only the txnToken key and
 * skips all others. It rejects a JSON null and a missing key with different errors, and toJson
 * writes the token back under the same name.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProcessTxnPGHeadJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessTxnPGHead>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "txnToken",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "txnToken",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProcessTxnPGHead").append(')')
    }

    /**
     * Name order in the object does not matter; if txnToken appears more than once, the last
     * non-null value wins.
     */
    override fun fromJson(reader: JsonReader): ProcessTxnPGHead {
        var txnToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    txnToken = stringAdapter.fromJson(reader)
                    if (txnToken == null) {
                        throw unexpectedNull(
                            "txnToken",
                            "txnToken",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // Any key other than txnToken is read past together with its value and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the whole object is read; a token that never appeared throws
        // missingProperty here, while an explicit null already threw unexpectedNull above.
        return ProcessTxnPGHead(
            txnToken = txnToken ?: throw missingProperty("txnToken", "txnToken", reader),
        )
    }

    /**
     * The writer must receive a non-null head; nullable use goes through nullSafe, as the
     * exception text says.
     */
    override fun toJson(writer: JsonWriter, value_: ProcessTxnPGHead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("txnToken")
        stringAdapter.toJson(writer, value_.txnToken)
        writer.endObject()
    }
}
