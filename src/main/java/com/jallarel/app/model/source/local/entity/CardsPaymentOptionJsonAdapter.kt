package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2
import s8.f_2

class CardsPaymentOptionJsonAdapter(moshi: G_2) : r_2<CardsPaymentOption>() {
  /**
   * Indexes 0 to 2 in fromJson follow this name order.
   */
  private val options: u_2 = u_2.a("accountDetails", "isEnabled",
      "lastUpdatedTime")

  private val nullableStringAdapter: r_2<String?> =
      moshi.c(String::class.java, emptySet(), "accountDetails")

  private val booleanAdapter: r_2<Boolean> = moshi.c(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(),
      "lastUpdateTime")

  override fun fromJson(reader: JsonReader): CardsPaymentOption {
    reader.d()
    var accountDetails: String? = null
    var isEnabled: Boolean? = null
    var lastUpdateTime: String? = null
    while (reader.z()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.o0()
          reader.p0()
        }
        // accountDetails stays null when absent or null, with no error.
        0 -> accountDetails = nullableStringAdapter.fromJson(reader)
        // An explicit null for isEnabled or lastUpdatedTime throws here. An absent one throws
        // after the loop.
        1 -> isEnabled = booleanAdapter.fromJson(reader)
            ?: throw f_2.m("isEnabled", "isEnabled", reader)
        2 -> lastUpdateTime = stringAdapter.fromJson(reader)
            ?: throw f_2.m("lastUpdateTime", "lastUpdatedTime", reader)
      }
    }
    reader.m()
    return CardsPaymentOption(
        accountDetails = accountDetails,
        isEnabled = isEnabled ?: throw f_2.g("isEnabled",
            "isEnabled", reader),
        lastUpdateTime = lastUpdateTime ?: throw f_2.g("lastUpdateTime",
            "lastUpdatedTime", reader)
    )
  }

  override fun toJson(writer: B_2, value_: CardsPaymentOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    // All three keys are written, even when accountDetails is null.
    writer.A("accountDetails")
    nullableStringAdapter.toJson(writer, value_.accountDetails)
    writer.A("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.A("lastUpdatedTime")
    stringAdapter.toJson(writer, value_.lastUpdateTime)
    writer.y()
  }

  /**
   * A capacity of 40 is the exact result length: 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardsPaymentOption").append(')') }
}
