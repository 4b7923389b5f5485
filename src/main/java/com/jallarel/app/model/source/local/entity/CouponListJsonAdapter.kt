/*
 * Reads and writes CouponList as a JSON object with the single key offerJson, whose value is an
 * array of coupons. Each element goes through the Coupon adapter that Moshi resolves for the
 * parameterized List type, so one bad coupon fails the whole list. Only offerJson is read or
 * written: after reading, the list's two amount properties keep their defaults, and they never
 * appear in the output.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CouponListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offerJson")

  /**
   * Types.newParameterizedType builds the List<Coupon> type at runtime, because the List class
   * literal alone would lose the element type.
   */
  private val listOfCouponAdapter: JsonAdapter<List<Coupon>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Coupon::class.java), emptySet(), "offerJson")

  public override fun toString(): String =
      buildString(32) { append("GeneratedJsonAdapter(CouponList)") }

  public override fun fromJson(reader: JsonReader): CouponList {
    var offerJson__: List<Coupon>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          offerJson__ = listOfCouponAdapter.fromJson(reader)
          if (offerJson__ == null) throw Util.unexpectedNull("offerJson", "offerJson", reader)
        }
        else -> continue
      }
    }
    reader.endObject()
    return CouponList(
        offerJson = offerJson__ ?: throw Util.missingProperty("offerJson", "offerJson", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: CouponList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerJson")
    listOfCouponAdapter.toJson(writer, value_.offerJson)
    writer.endObject()
  }
}
