/*
 * Converts Coupon objects to and from JSON objects keyed couponId, couponCode, couponType,
 * canApply and couponAmount. fromJson scans the keys in any order and looks each one up by index
 * in the options table. It decodes each value with the adapter for its type and stores it in a
 * nullable local. After the closing brace it builds the Coupon, throwing if any key was absent.
 * toJson writes all five keys in a fixed order. Four adapters, one per value type, are fetched
 * from Moshi once and reused for every call, and the String adapter serves both text fields.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CouponJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Coupon>() {
  /**
   * Indexes 0 to 4 of this list are the branch numbers in the when of fromJson, so the two must
   * stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("couponId", "couponCode", "couponType", "canApply",
      "couponAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "couponId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "couponCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canApply")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "couponAmount")

  public override fun toString(): String =
      buildString(28) { append("GeneratedJsonAdapter(Coupon)") }

  public override fun fromJson(reader: JsonReader): Coupon {
    var couponId__: Int? = null
    var couponCode__: String? = null
    var couponType__: String? = null
    var canApply__: Boolean? = null
    var couponAmount__: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"couponId":7,"extra":1} matches index 0 and then -1. The id is kept, extra
      // and its value are skipped, and the call then fails on the missing couponCode.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          couponId__ = intAdapter.fromJson(reader)
          if (couponId__ == null) throw Util.unexpectedNull("couponId", "couponId", reader)
        }
        1 -> {
          couponCode__ = stringAdapter.fromJson(reader)
          if (couponCode__ == null) throw Util.unexpectedNull("couponCode", "couponCode", reader)
        }
        2 -> {
          couponType__ = stringAdapter.fromJson(reader)
          if (couponType__ == null) throw Util.unexpectedNull("couponType", "couponType", reader)
        }
        3 -> {
          canApply__ = booleanAdapter.fromJson(reader)
          if (canApply__ == null) throw Util.unexpectedNull("canApply", "canApply", reader)
        }
        4 -> {
          couponAmount__ = doubleAdapter.fromJson(reader)
          if (couponAmount__ == null) throw Util.unexpectedNull("couponAmount", "couponAmount", reader)
        }
        else -> continue
      }
    }
    reader.endObject()
    return Coupon(
        couponId = couponId__ ?: throw Util.missingProperty("couponId", "couponId", reader),
        couponCode = couponCode__ ?: throw Util.missingProperty("couponCode", "couponCode", reader),
        couponType = couponType__ ?: throw Util.missingProperty("couponType", "couponType", reader),
        canApply = canApply__ ?: throw Util.missingProperty("canApply", "canApply", reader),
        couponAmount = couponAmount__ ?: throw Util.missingProperty("couponAmount", "couponAmount", reader))
  }

  /**
   * Passing null throws instead of writing a JSON null; callers that need nulls must wrap this
   * adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Coupon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("couponId")
    intAdapter.toJson(writer, value_.couponId)
    writer.name("couponCode")
    stringAdapter.toJson(writer, value_.couponCode)
    writer.name("couponType")
    stringAdapter.toJson(writer, value_.couponType)
    writer.name("canApply")
    booleanAdapter.toJson(writer, value_.canApply)
    writer.name("couponAmount")
    doubleAdapter.toJson(writer, value_.couponAmount)
    writer.endObject()
  }
}
