/*
 * Converts CouponPopup to and from JSON with Moshi, matching each key by its index in a fixed
 * options table. fromJson gathers the fields into nullable locals while it walks the object, so
 * keys may come in any order, and it builds CouponPopup only after the object closes. toJson
 * writes all four keys in a fixed order. The shared Int and String adapters come from the Moshi
 * instance passed in.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [CouponPopup].
 */
class CouponPopupJsonAdapter(moshi: Moshi) : JsonAdapter<CouponPopup>() {
    /**
     * The order of these names sets the branch number selectName returns in fromJson: 0 for
     * numCoupons through 3 for groupName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numCoupons",
        "couponValue",
        "expiryTime",
        "groupName",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numCoupons")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupName")

    /**
     * Example: {"numCoupons":3,"couponValue":50,"expiryTime":10,"extra":1} skips extra and yields
     * CouponPopup(3, 50, 10, null); a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CouponPopup {
        var numCoupons: Int? = null
        var couponValue: Int? = null
        var expiryTime: Int? = null
        var groupName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options returns -1, and both its name and value are skipped so
                    // the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for an Int field throws at once with the JSON path, before the
                // missing-key check runs.
                0 -> numCoupons = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "numCoupons",
                        "numCoupons",
                        reader,
                    )
                1 -> couponValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "couponValue",
                        "couponValue",
                        reader,
                    )
                2 -> expiryTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "expiryTime",
                        "expiryTime",
                        reader,
                    )
                // groupName accepts null and may also be absent, so it stays null.
                3 -> groupName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared throws here; explicit nulls have already thrown
        // inside the loop.
        return CouponPopup(
            numCoupons = numCoupons ?: throw Util.missingProperty(
                "numCoupons",
                "numCoupons",
                reader,
            ),
            couponValue = couponValue ?: throw Util.missingProperty(
                "couponValue",
                "couponValue",
                reader,
            ),
            expiryTime = expiryTime ?: throw Util.missingProperty(
                "expiryTime",
                "expiryTime",
                reader,
            ),
            groupName = groupName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CouponPopup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numCoupons")
        intAdapter.toJson(writer, value_.numCoupons)
        writer.name("couponValue")
        intAdapter.toJson(writer, value_.couponValue)
        writer.name("expiryTime")
        intAdapter.toJson(writer, value_.expiryTime)
        writer.name("groupName")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CouponPopup)"
}
