/*
 * Converts between JSON objects and VerifiedCoupon values with Moshi. fromJson reads keys in any
 * order and dispatches on each key's position in the options table to an int, string, boolean or
 * double adapter. It skips unknown keys and builds the coupon only once the object is closed; all
 * four fields are required. toJson rejects a null coupon and writes the fields in the order
 * couponId, expiryTime, isEnabled, amount.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VerifiedCouponJsonAdapter(moshi: Moshi) : JsonAdapter<VerifiedCoupon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponId", "expiryTime",
      "isEnabled", "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "couponId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "expiryTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  /**
   * 36 is the length of "GeneratedJsonAdapter(VerifiedCoupon)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VerifiedCoupon").append(')') }

  override fun fromJson(reader: JsonReader): VerifiedCoupon {
    // A null marks a field not yet seen; a duplicate key overwrites the earlier value.
    var couponId: Int? = null
    var expiryTime: String? = null
    var isEnabled: Boolean? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is not stored; it ends reading with an error naming the field. A missing
          // key is different and is reported after the loop.
          couponId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponId",
              "couponId", reader)
        }
        1 -> {
          expiryTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTime",
              "expiryTime", reader)
        }
        2 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "isEnabled", reader)
        }
        3 -> {
          amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so that the loop resumes at the next
          // name, for example past an extra "code": 5 entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifiedCoupon(
        couponId = couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
        expiryTime = expiryTime ?: throw Util.missingProperty("expiryTime", "expiryTime", reader),
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifiedCoupon?) {
    // A null coupon is refused here; the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("couponId")
    intAdapter.toJson(writer, value_.couponId)
    writer.name("expiryTime")
    stringAdapter.toJson(writer, value_.expiryTime)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
