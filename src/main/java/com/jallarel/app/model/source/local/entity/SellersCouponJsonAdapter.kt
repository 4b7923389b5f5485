/*
 * Converts SellersCoupon to and from a JSON object whose keys, coupon_code and amount, differ from
 * the property names. fromJson keeps each value in a local, skips unknown keys and lets a repeated
 * key overwrite an earlier one. It builds the coupon after the closing brace. toJson writes both
 * keys in that order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class `SellersCouponJsonAdapter`(moshi: Moshi) : JsonAdapter<SellersCoupon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_code", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "couponCode")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "couponAmount")

    /**
     * 35 is the result's exact length: 21 characters of prefix, 13 of the class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SellersCoupon").append(')')
    }

    public override fun fromJson(reader: JsonReader): SellersCoupon? {
        var couponCode: String? = null
        var couponAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> couponCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponCode", "coupon_code", reader)
                // couponAmount is a non-null Double, so a JSON null amount throws here and a
                // missing amount throws at construction. An integer such as 5 reads as 5.0.
                1 -> couponAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponAmount", "amount", reader)
            }
        }
        reader.endObject()
        return SellersCoupon(
            couponCode = couponCode ?: throw Util.missingProperty("couponCode", "coupon_code", reader),
            couponAmount = couponAmount ?: throw Util.missingProperty("couponAmount", "amount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SellersCoupon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.couponCode)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.couponAmount)
        writer.endObject()
    }
}
