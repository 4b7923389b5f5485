/*
 * Converts ResellMeWalletPaymentOption to and from a JSON object with Moshi. fromJson reads the
 * keys in any order into nullable locals, then builds the object and throws if a required key
 * never appeared. toJson writes the three keys in a fixed order. The JSON key lastUpdatedTime
 * differs from the Kotlin property lastUpdateTime, so the error helpers are given both names.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ResellMeWalletPaymentOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResellMeWalletPaymentOption>() {

    /**
     * The position of each name here is the case number matched in fromJson, so reordering this
     * list means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("accountDetails",
        "isEnabled",
        "lastUpdatedTime")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "accountDetails")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isEnabled")

    /**
     * A JSON null read through this adapter comes back as null, which fromJson turns into an
     * unexpectedNull error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "lastUpdateTime")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ResellMeWalletPaymentOption").append(')')
    }

    override fun fromJson(reader: JsonReader): ResellMeWalletPaymentOption {
        var accountDetails: String? = null
        // Boxed so that null means the key has not been seen yet; an object without isEnabled ends
        // in missingProperty below.
        var isEnabled: Boolean? = null
        var lastUpdateTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and a JSON null both leave accountDetails null, which the
                // constructor accepts.
                0 -> accountDetails = nullableStringAdapter.fromJson(reader)
                1 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("isEnabled", "isEnabled", reader)
                2 -> lastUpdateTime = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each match overwrites the
        // local.
        return ResellMeWalletPaymentOption(
            accountDetails = accountDetails,
            isEnabled = isEnabled ?: throw missingProperty("isEnabled", "isEnabled", reader),
            lastUpdateTime = lastUpdateTime ?:
                    throw missingProperty("lastUpdateTime", "lastUpdatedTime", reader)
        )
    }

    /**
     * Writes each property under its JSON name, so lastUpdateTime is written as lastUpdatedTime
     * and fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: ResellMeWalletPaymentOption?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountDetails")
        nullableStringAdapter.toJson(writer, value_.accountDetails)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("lastUpdatedTime")
        stringAdapter.toJson(writer, value_.lastUpdateTime)
        writer.endObject()
    }
}
