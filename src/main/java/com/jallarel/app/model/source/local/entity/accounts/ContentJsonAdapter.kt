/*
 * Converts Content to and from a JSON object with twelve string properties. fromJson matches each
 * key against a prebuilt options table and decodes its value through one shared String adapter. It
 * builds Content only after the object closes, so every property must appear with a non-null
 * value. toJson writes all twelve keys in declaration order and rejects a null Content.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content>() {
  /**
   * The position of each key here is the index that selectName returns, from 0 for bankAbbr to 11
   * for txnid. Reordering this list without the when branches would put values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankAbbr", "bankCode",
      "channelid", "mbid", "orderid", "otp", "paymentMode", "requestType", "response", "txnToken",
      "txnamount", "txnid")

  /**
   * A single String adapter serves every property, since all twelve are Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankAbbr")

  override fun fromJson(reader: JsonReader): Content {
    // Each local starts as null, so a value that is still null after the loop means its key never
    // appeared.
    var bankAbbr: String? = null
    var bankCode: String? = null
    var channelid: String? = null
    var mbid: String? = null
    var orderid: String? = null
    var otp: String? = null
    var paymentMode: String? = null
    var requestType: String? = null
    var response: String? = null
    var txnToken: String? = null
    var txnamount: String? = null
    var txnid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table. If a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once with the key and reader path,
        // rather than counting as missing.
        0 -> bankAbbr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAbbr",
            "bankAbbr", reader)
        1 -> bankCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankCode",
            "bankCode", reader)
        2 -> channelid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelid",
            "channelid", reader)
        3 -> mbid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mbid", "mbid",
            reader)
        4 -> orderid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderid",
            "orderid", reader)
        5 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp",
            reader)
        6 -> paymentMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMode",
            "paymentMode", reader)
        7 -> requestType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestType",
            "requestType", reader)
        8 -> response = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
            "response", reader)
        9 -> txnToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnToken",
            "txnToken", reader)
        10 -> txnamount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnamount",
            "txnamount", reader)
        11 -> txnid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnid", "txnid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped so the reader sits at the next key. For
          // example, {"extra":1,"otp":"x"} ignores extra and still sets otp.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before any missing-property check runs.
    reader.endObject()
    // Any key absent from the input throws missingProperty here. When several are absent, the
    // first one in this argument list is the one reported.
    return Content(
        bankAbbr = bankAbbr ?: throw Util.missingProperty("bankAbbr", "bankAbbr", reader),
        bankCode = bankCode ?: throw Util.missingProperty("bankCode", "bankCode", reader),
        channelid = channelid ?: throw Util.missingProperty("channelid", "channelid", reader),
        mbid = mbid ?: throw Util.missingProperty("mbid", "mbid", reader),
        orderid = orderid ?: throw Util.missingProperty("orderid", "orderid", reader),
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
        paymentMode = paymentMode ?: throw Util.missingProperty("paymentMode", "paymentMode",
            reader),
        requestType = requestType ?: throw Util.missingProperty("requestType", "requestType",
            reader),
        response = response ?: throw Util.missingProperty("response", "response", reader),
        txnToken = txnToken ?: throw Util.missingProperty("txnToken", "txnToken", reader),
        txnamount = txnamount ?: throw Util.missingProperty("txnamount", "txnamount", reader),
        txnid = txnid ?: throw Util.missingProperty("txnid", "txnid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Content?) {
    // Null is rejected rather than written as JSON null, so callers that may hold null must wrap
    // this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, in the same order as the options table, so output read back by
    // fromJson fills all twelve properties.
    writer.beginObject()
    writer.name("bankAbbr")
    stringAdapter.toJson(writer, value_.bankAbbr)
    writer.name("bankCode")
    stringAdapter.toJson(writer, value_.bankCode)
    writer.name("channelid")
    stringAdapter.toJson(writer, value_.channelid)
    writer.name("mbid")
    stringAdapter.toJson(writer, value_.mbid)
    writer.name("orderid")
    stringAdapter.toJson(writer, value_.orderid)
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.name("paymentMode")
    stringAdapter.toJson(writer, value_.paymentMode)
    writer.name("requestType")
    stringAdapter.toJson(writer, value_.requestType)
    writer.name("response")
    stringAdapter.toJson(writer, value_.response)
    writer.name("txnToken")
    stringAdapter.toJson(writer, value_.txnToken)
    writer.name("txnamount")
    stringAdapter.toJson(writer, value_.txnamount)
    writer.name("txnid")
    stringAdapter.toJson(writer, value_.txnid)
    writer.endObject()
  }

  /**
   * A capacity of 29 is exactly the built text's length: 21 for "GeneratedJsonAdapter(", 7 for
   * "Content" and 1 for ")". The builder therefore never has to grow.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Content").append(')')
    }
}
