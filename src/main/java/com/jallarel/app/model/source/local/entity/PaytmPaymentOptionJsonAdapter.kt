/*
 * Reads and writes PaytmPaymentOption as a JSON object with accountDetails, isEnabled and
 * lastUpdatedTime. Each field goes through its own Moshi adapter, and fromJson gathers values into
 * nullable locals, then builds the object once the JSON object ends. accountProvider is never
 * written or read; the class fills it in.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

internal class PaytmPaymentOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaytmPaymentOption>() {
    /**
     * Order matters: selectName returns 0, 1 and 2 for these keys, which the when branches below
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled", "lastUpdatedTime")

    private val nullablePayTMAdapter: JsonAdapter<PayTM?> =
        moshi.adapter(PayTM::class.java, emptySet(), "payTM")

    /**
     * Requested for the primitive boolean type, to match the non-null isEnabled property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastUpdateTime")

    override fun toJson(writer: JsonWriter, value_: PaytmPaymentOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountDetails")
        nullablePayTMAdapter.toJson(writer, value_.payTM)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("lastUpdatedTime")
        stringAdapter.toJson(writer, value_.lastUpdateTime)
        writer.endObject()
    }

    /**
     * Capacity 40 = 20 + 1 + 18 + 1, the length of GeneratedJsonAdapter(PaytmPaymentOption).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PaytmPaymentOption")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaytmPaymentOption {
        reader.beginObject()
        var payTM: PayTM? = null
        var isEnabled: Boolean? = null
        var lastUpdateTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No null check here: a JSON null or an absent accountDetails both leave payTM
                // null, which the constructor accepts.
                0 -> payTM = nullablePayTMAdapter.fromJson(reader)
                1 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                    }
                }
                // Error reports give the Kotlin name first and the JSON key second; here the two
                // differ.
                2 -> {
                    lastUpdateTime = stringAdapter.fromJson(reader)
                    if (lastUpdateTime == null) {
                        throw Util.unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing isEnabled or lastUpdatedTime throws at this point; duplicate keys keep the
        // last value read.
        return PaytmPaymentOption(
            payTM = payTM,
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
            lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime", "lastUpdatedTime", reader)
        )
    }
}
