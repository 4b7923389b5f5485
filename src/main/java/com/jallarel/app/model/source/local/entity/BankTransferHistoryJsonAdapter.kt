/*
 * Converts BankTransferHistory to and from a JSON object keyed amount, requestId, date, status and
 * statusText. fromJson keeps each value in a nullable local and rejects JSON nulls. It builds the
 * object only after all five keys have been read. toJson writes the same keys in a fixed order.
 * One Int adapter and one String adapter are shared by all the fields.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BankTransferHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankTransferHistory>() {
    /**
     * The index order here fixes the selectName results 0 to 4 handled in fromJson, so reordering
     * keys without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "requestId", "date",
            "status", "statusText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "date")

    public override fun fromJson(reader: JsonReader): BankTransferHistory {
        var amount: Int? = null
        var requestId: Int? = null
        var date: String? = null
        var status: Int? = null
        var statusText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
                        reader)
                1 -> requestId = intAdapter.fromJson(reader) ?: throw unexpectedNull("requestId",
                        "requestId", reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date",
                        reader)
                3 -> status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
                        reader)
                4 -> statusText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusText", "statusText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue drops its value; this is how extra keys are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught here, after the whole object is consumed. For example, a payload
        // without "status" fails even when the other four keys are present.
        return BankTransferHistory(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            requestId = requestId ?: throw missingProperty("requestId", "requestId", reader),
            date = date ?: throw missingProperty("date", "date", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            statusText = statusText ?: throw missingProperty("statusText", "statusText", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankTransferHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)

        writer.name("requestId")
        intAdapter.toJson(writer, value_.requestId)

        writer.name("date")
        stringAdapter.toJson(writer, value_.date)

        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.name("statusText")
        stringAdapter.toJson(writer, value_.statusText)

        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 characters of prefix, 19 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BankTransferHistory").append(')')
    }
}
