/*
 * Converts UpiUriWithPaymentOption to and from a JSON object with keys uri and paymentOption,
 * handing the second to the adapter Moshi supplies for PaymentOptions. fromJson accepts the keys
 * in any order and skips unknown ones. Both keys are required and non-null, and toJson writes uri
 * before paymentOption.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpiUriWithPaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<UpiUriWithPaymentOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uri", "paymentOption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uri")

  private val paymentOptionsAdapter: JsonAdapter<PaymentOptions> = moshi.adapter(PaymentOptions::class.java,
      emptySet(), "paymentOption")

  /**
   * Capacity 45 is 21 prefix characters, 23 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpiUriWithPaymentOption").append(')')
    }

  override fun fromJson(reader: JsonReader): UpiUriWithPaymentOption {
    var uri: String? = null
    var paymentOption: PaymentOptions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Both kinds of null check throw: unexpectedNull here for an explicit JSON null, and
        // missingProperty after endObject for an absent key.
        0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
        1 -> paymentOption = paymentOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentOption", "paymentOption", reader)
      }
    }
    reader.endObject()
    return UpiUriWithPaymentOption(
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
        paymentOption = paymentOption ?: throw Util.missingProperty("paymentOption", "paymentOption", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpiUriWithPaymentOption?) {
    // toJson refuses null, so callers holding a nullable value must use this adapter's nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uri")
    stringAdapter.toJson(writer, value_.uri)
    writer.name("paymentOption")
    paymentOptionsAdapter.toJson(writer, value_.paymentOption)
    writer.endObject()
  }
}
