/*
 * Maps CoinBalanceEntity to and from a JSON object whose single key "value" feeds amount; other
 * keys are skipped, and an absent or null value aborts the read.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CoinBalanceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CoinBalanceEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(CoinBalanceEntity)"

    override fun fromJson(reader: JsonReader): CoinBalanceEntity {
        reader.beginObject()
        var amount: Int? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "value" and -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // With {"value": 40}, amount becomes 40; a second "value" key would replace
                    // it.
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull(
                            "amount", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // amount is still null here only if "value" never appeared, as with {}.
        if (amount == null) {
            throw Util.missingProperty("amount", "value", reader)
        }
        return CoinBalanceEntity(
            amount
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoinBalanceEntity?) {
        // Rejects null; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
