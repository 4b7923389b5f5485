package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.JsonAdapter
import q8.JsonWriter
import q8.Moshi
import q8.Types
import q8.u_2
import s8.f_2

public class CouponListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponList>() {
  private val options: u_2 = u_2.a("offerJson")

  /**
   * Elements go through whatever adapter Moshi returns for List<Coupon>; this class only checks
   * the list itself.
   */
  private val listOfCouponAdapter: JsonAdapter<List<Coupon>> = moshi.c(
      Types.f(List::class.java, Coupon::class.java), emptySet(), "offerJson")

  /**
   * Capacity 32 is the length of the text: 21 + 10 + 1.
   */
  public override fun toString(): String =
      buildString(32) { append("GeneratedJsonAdapter(CouponList)") }

  public override fun fromJson(reader: JsonReader): CouponList {
    var offerJson__: List<Coupon>? = null
    reader.d()
    while (reader.z()) {
      when (reader.m0(options)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.o0()
          reader.p0()
        }
        0 -> {
          offerJson__ = listOfCouponAdapter.fromJson(reader)
          // A null offerJson throws here; a missing one throws only after the loop.
          if (offerJson__ == null) throw f_2.m("offerJson", "offerJson", reader)
        }
        else -> continue
      }
    }
    reader.m()
    return CouponList(
        offerJson = offerJson__ ?: throw f_2.g("offerJson", "offerJson", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: CouponList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.A("offerJson")
    listOfCouponAdapter.toJson(writer, value_.offerJson)
    writer.y()
  }
}
