/*
 * Converts NetBankingPaymentOption objects to and from JSON objects with the keys accountDetails,
 * isEnabled and lastUpdatedTime; the last key feeds the lastUpdateTime property. fromJson scans
 * keys in any order into nullable locals and skips unknown keys. Required values are checked only
 * after the closing brace. toJson writes the three keys in a fixed order through the same per-type
 * adapters.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class NetBankingPaymentOptionJsonAdapter(
  moshi: Moshi,
): JsonAdapter<NetBankingPaymentOption>() {
  /**
   * selectName returns the position in this list, so "isEnabled" gives 1 and any unlisted key
   * gives -1; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled",
      "lastUpdatedTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  /**
   * Built for the same String type as nullableStringAdapter; only the checks in fromJson make this
   * value required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUpdateTime")

  public override fun toJson(writer: JsonWriter, value_: NetBankingPaymentOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountDetails")
    nullableStringAdapter.toJson(writer, value_.accountDetails)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("lastUpdatedTime")
    stringAdapter.toJson(writer, value_.lastUpdateTime)
    writer.endObject()
  }

  /**
   * 45 is the exact length of the result: 21 characters of prefix, 23 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetBankingPaymentOption").append(')') }

  public override fun fromJson(reader: JsonReader): NetBankingPaymentOption {
    var accountDetails_: String? = null
    var isEnabled_: Boolean? = null
    var lastUpdateTime_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountDetails_ = nullableStringAdapter.fromJson(reader)
        1 -> isEnabled_ = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isEnabled", "isEnabled", reader)
        // A JSON null here throws, whereas accountDetails may be null or absent and simply stays
        // null.
        2 -> lastUpdateTime_ = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetBankingPaymentOption(
        accountDetails = accountDetails_,
        isEnabled = isEnabled_ ?: throw missingProperty("isEnabled", "isEnabled", reader),
        lastUpdateTime = lastUpdateTime_ ?: throw missingProperty("lastUpdateTime",
            "lastUpdatedTime", reader)
    )
  }
}
