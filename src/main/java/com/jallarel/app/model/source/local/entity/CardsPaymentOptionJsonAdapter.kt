/*
 * Converts between a JSON object and CardsPaymentOption, mapping lastUpdatedTime to
 * lastUpdateTime. fromJson loops over the keys, fills local nullable variables by matched index
 * and skips unknown keys. It then constructs the object. A missing or null isEnabled or
 * lastUpdatedTime throws, while accountDetails may be absent or null. toJson writes the three
 * names in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class CardsPaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CardsPaymentOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled",
      "lastUpdatedTime")

  /**
   * This adapter and stringAdapter come from the same String lookup, but the declared types
   * differ. A null accountDetails is stored as null, while a null lastUpdatedTime reaches the
   * elvis throw.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accountDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUpdateTime")

  override fun fromJson(reader: JsonReader): CardsPaymentOption {
    reader.beginObject()
    var accountDetails: String? = null
    var isEnabled: Boolean? = null
    var lastUpdateTime: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountDetails = nullableStringAdapter.fromJson(reader)
        1 -> isEnabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
        // For example, "lastUpdatedTime": null throws unexpectedNull here. If the key is absent,
        // the check after endObject throws missingProperty instead.
        2 -> lastUpdateTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
      }
    }
    reader.endObject()
    return CardsPaymentOption(
        accountDetails = accountDetails,
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled",
            "isEnabled", reader),
        lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime",
            "lastUpdatedTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardsPaymentOption?) {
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
   * 40 equals 21 for "GeneratedJsonAdapter(", 18 for "CardsPaymentOption" and 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardsPaymentOption").append(')') }
}
