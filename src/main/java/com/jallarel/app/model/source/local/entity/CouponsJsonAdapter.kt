/*
 * Converts Coupons to and from JSON with Moshi. fromJson reads keys in any order into nullable
 * locals, skips unknown keys and builds Coupons after the object closes. toJson writes all three
 * keys in a fixed order. Only couponAmount is required.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Coupons].
 */
class CouponsJsonAdapter(moshi: Moshi) : JsonAdapter<Coupons>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "couponCode",
        "couponType",
        "couponAmount",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "couponCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "couponAmount")

    override fun fromJson(reader: JsonReader): Coupons {
        var couponCode: String? = null
        var couponType: String? = null
        var couponAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key that is not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Code and type accept null or a missing key and then stay null.
                0 -> couponCode = nullableStringAdapter.fromJson(reader)
                1 -> couponType = nullableStringAdapter.fromJson(reader)
                // Example: {"couponAmount":null} throws here, while {"couponCode":"A"} gets
                // through this loop and then throws at construction because the amount is missing.
                2 -> couponAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "couponAmount",
                        "couponAmount",
                        reader,
                    )
            }
        }
        reader.endObject()
        return Coupons(
            couponCode = couponCode,
            couponType = couponType,
            couponAmount = couponAmount ?: throw Util.missingProperty(
                "couponAmount",
                "couponAmount",
                reader,
            ),
        )
    }

    /**
     * With a JsonWriter that does not serialize nulls, Moshi drops the couponCode or couponType
     * name when its value is null, so those keys can be absent from the output.
     */
    override fun toJson(writer: JsonWriter, value_: Coupons?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponCode")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("couponType")
        nullableStringAdapter.toJson(writer, value_.couponType)
        writer.name("couponAmount")
        intAdapter.toJson(writer, value_.couponAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Coupons)"
}
