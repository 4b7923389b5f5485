/*
 * Converts CashbackHistoryEntity to and from a JSON object with the keys amount, date and
 * narrationId. fromJson accepts the names in any order, hands each to an Int or String adapter and
 * keeps the values in nullable locals. Once the object ends, it demands all three before
 * constructing the result. toJson emits the three keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CashbackHistoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CashbackHistoryEntity>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "date", "narrationId")

    /**
     * Shared by amount and narrationId, since both are plain ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(CashbackHistoryEntity)"

    override fun fromJson(reader: JsonReader): CashbackHistoryEntity {
        // beginObject throws if the next token is not an object, so arrays or bare values are
        // rejected before any field is read.
        reader.beginObject()
        var amount: Int? = null
        var date: String? = null
        var narrationId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped with their value; for example
                    // {"amount":5,"date":"d","narrationId":2,"note":"x"} still yields
                    // CashbackHistoryEntity(5, "d", 2).
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull(
                            "amount", "amount", reader)
                    }
                }
                1 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull(
                            "date", "date", reader)
                    }
                }
                2 -> {
                    narrationId = intAdapter.fromJson(reader)
                    if (narrationId == null) {
                        throw Util.unexpectedNull(
                            "narrationId",
                            "narrationId",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing the error names
        // amount first.
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        if (narrationId == null) {
            throw Util.missingProperty("narrationId", "narrationId", reader)
        }
        return CashbackHistoryEntity(
            amount, date, narrationId
        )
    }

    override fun toJson(writer: JsonWriter, value_: CashbackHistoryEntity?) {
        // Null input throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("narrationId")
        intAdapter.toJson(writer, value_.narrationId)
        writer.endObject()
    }
}
