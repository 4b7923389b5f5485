/*
 * Reads and writes CashbackBalanceEntity as a one-key JSON object whose "value" maps to amount;
 * unknown keys are skipped, and a missing or null value fails the read.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CashbackBalanceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CashbackBalanceEntity>() {
    /**
     * With only one name, selectName yields 0 for "value" and -1 for anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(CashbackBalanceEntity)"

    override fun fromJson(reader: JsonReader): CashbackBalanceEntity {
        reader.beginObject()
        var amount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For {"value": 250, "currency": "x"} the second name is skipped along with
                    // its value, giving CashbackBalanceEntity(250).
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull(
                            "amount", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with amount still null and fails, naming the property
        // amount and the key value.
        if (amount == null) {
            throw Util.missingProperty("amount", "value", reader)
        }
        return CashbackBalanceEntity(
            amount
        )
    }

    override fun toJson(writer: JsonWriter, value_: CashbackBalanceEntity?) {
        // Null is not written as JSON null; wrap the adapter with nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
