/*
 * Converts PaymentOptions to and from a JSON object holding only the accountProvider string. Both
 * directions hand the string value to a String adapter from Moshi. Reading matches keys against a
 * prebuilt options table and builds the object only after the closing brace.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

internal class PaymentOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOptions>() {
    /**
     * selectName returns index 0 from this table for accountProvider and -1 for any key that does
     * not match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountProvider")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accountProvider")

    override fun toJson(writer: JsonWriter, value_: PaymentOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountProvider")
        stringAdapter.toJson(writer, value_.accountProvider)
        writer.endObject()
    }

    /**
     * Capacity 36 fits exactly: 20 + 1 + 14 + 1 characters for
     * GeneratedJsonAdapter(PaymentOptions).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PaymentOptions")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentOptions {
        reader.beginObject()
        var accountProvider: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    accountProvider = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while a missing key fails later as a
                    // missing property; a repeated key keeps the last value.
                    if (accountProvider == null) {
                        throw Util.unexpectedNull("accountProvider", "accountProvider", reader)
                    }
                }
            }
        }
        reader.endObject()
        return PaymentOptions(
            accountProvider = accountProvider ?: throw Util.missingProperty(
                "accountProvider",
                "accountProvider",
                reader
            )
        )
    }
}
