/*
 * Converts DealershipPaymentOption to and from JSON with Moshi. The JSON keys accountDetails and
 * lastUpdatedTime map to the properties dealershipWallet and lastUpdateTime. fromJson gathers keys
 * in any order, skips unknown ones and builds the object after the JSON object closes; toJson
 * writes the three keys in a fixed order. The nested wallet goes through the adapter Moshi
 * supplies for DealershipWallet.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DealershipPaymentOption].
 */
class DealershipPaymentOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DealershipPaymentOption>() {
    /**
     * These are JSON names, not property names, and their order gives the indices 0 to 2 used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountDetails",
        "isEnabled",
        "lastUpdatedTime",
    )

    private val nullableDealershipWalletAdapter: JsonAdapter<DealershipWallet?> =
        moshi.adapter(DealershipWallet::class.java, emptySet(), "dealershipWallet")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastUpdateTime")

    override fun fromJson(reader: JsonReader): DealershipPaymentOption {
        var dealershipWallet: DealershipWallet? = null
        var isEnabled: Boolean? = null
        var lastUpdateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // accountDetails may be null or absent, which gives a null wallet.
                0 -> dealershipWallet = nullableDealershipWalletAdapter.fromJson(reader)
                // isEnabled and lastUpdatedTime reject an explicit null here, and the error names
                // both the property and the JSON key.
                1 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isEnabled",
                        "isEnabled",
                        reader,
                    )
                2 -> lastUpdateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastUpdateTime",
                        "lastUpdatedTime",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Example: {"isEnabled":true,"lastUpdatedTime":"t"} yields a null wallet, enabled set,
        // time t; leaving out lastUpdatedTime throws a missing-property error instead.
        return DealershipPaymentOption(
            dealershipWallet = dealershipWallet,
            isEnabled = isEnabled ?: throw Util.missingProperty(
                "isEnabled",
                "isEnabled",
                reader,
            ),
            lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty(
                "lastUpdateTime",
                "lastUpdatedTime",
                reader,
            ),
        )
    }

    /**
     * Keys are written under the same JSON names fromJson matches, so the output reads back
     * through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: DealershipPaymentOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountDetails")
        nullableDealershipWalletAdapter.toJson(writer, value_.dealershipWallet)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("lastUpdatedTime")
        stringAdapter.toJson(writer, value_.lastUpdateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DealershipPaymentOption)"
}
