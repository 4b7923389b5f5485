/*
 * Reads and writes BankAccountPaymentOption, mapping the JSON key accountDetails to bankAccount
 * and the key lastUpdatedTime to lastUpdateTime. Nested account details go to whatever BankAccount
 * adapter the Moshi instance supplies, so that adapter's field rules apply inside this object.
 * fromJson gathers values in one pass and checks the required fields after endObject. toJson
 * writes the JSON key names, not the property names.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankAccountPaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccountPaymentOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled", "lastUpdatedTime")
    private val nullableBankAccountAdapter: JsonAdapter<BankAccount?> = moshi.adapter<BankAccount?>(BankAccount::class.java,
            emptySet(), "bankAccount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "isEnabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "lastUpdateTime")

    override fun toString(): String = "GeneratedJsonAdapter(BankAccountPaymentOption)"

    override fun fromJson(reader: JsonReader): BankAccountPaymentOption {
        var bankAccount: BankAccount? = null
        var isEnabled: Boolean? = null
        var lastUpdateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // accountDetails may be null or absent, which gives a payment option with no bank
                // account.
                0 -> bankAccount = nullableBankAccountAdapter.fromJson(reader)
                1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                // The error reports both the property name lastUpdateTime and the JSON key
                // lastUpdatedTime, because the two differ.
                2 -> lastUpdateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime", "lastUpdatedTime",
                        reader)
            }
        }
        reader.endObject()
        // isEnabled has no default, so a payload without it throws even though the property is a
        // non-null Boolean.
        return BankAccountPaymentOption(
                bankAccount = bankAccount,
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
                lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime", "lastUpdatedTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankAccountPaymentOption?) {
        // A null option cannot be written directly, so callers that need a JSON null must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountDetails")
        nullableBankAccountAdapter.toJson(writer, value_.bankAccount)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("lastUpdatedTime")
        stringAdapter.toJson(writer, value_.lastUpdateTime)
        writer.endObject()
    }
}
