/*
 * Maps GooglePayPaymentOption to a JSON object with accountDetails, isEnabled and lastUpdatedTime,
 * handing each value to an adapter chosen by its type. The Kotlin property lastUpdateTime is read
 * from and written to the JSON key lastUpdatedTime. On read, accountDetails may be null or absent.
 * isEnabled and lastUpdatedTime must each appear with a non-null value, or the reader throws.
 * Writing emits the keys in that fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GooglePayPaymentOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GooglePayPaymentOption>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 in the when branches of fromJson, so
   * reordering them would route values to the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled",
      "lastUpdatedTime")

  private val nullableGooglePayAdapter: JsonAdapter<GooglePay?> =
      moshi.adapter<GooglePay?>(GooglePay::class.java, emptySet(), "googlePay")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lastUpdateTime")

  override fun toJson(writer: JsonWriter, value_: GooglePayPaymentOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountDetails")
    nullableGooglePayAdapter.toJson(writer, value_.googlePay)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("lastUpdatedTime")
    stringAdapter.toJson(writer, value_.lastUpdateTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GooglePayPaymentOption").append(')')
    }

  override fun fromJson(reader: JsonReader): GooglePayPaymentOption {
    var googlePay: GooglePay? = null
    // These stay nullable so that a null after the loop means the key was never seen. For example,
    // an object holding only lastUpdatedTime throws a missing-property error for isEnabled.
    var isEnabled: Boolean? = null
    var lastUpdateTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null and a missing key both leave googlePay
        // null.
        0 -> googlePay = nullableGooglePayAdapter.fromJson(reader)
        1 -> {
          isEnabled = booleanAdapter.fromJson(reader)
          if (isEnabled == null) {
              throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
          }
        }
        2 -> {
          lastUpdateTime = stringAdapter.fromJson(reader)
          if (lastUpdateTime == null) {
              throw Util.unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GooglePayPaymentOption(
        googlePay = googlePay,
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
        lastUpdateTime = lastUpdateTime ?: throw
            Util.missingProperty("lastUpdateTime", "lastUpdatedTime", reader)
    )
  }
}
