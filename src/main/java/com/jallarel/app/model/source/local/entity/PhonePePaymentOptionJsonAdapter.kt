/*
 * Converts `PhonePePaymentOption` to and from JSON. `fromJson` walks the object and matches each
 * name against `options` by index. It routes each value to a nested `PhonePe`, `Boolean` or
 * `String` adapter and builds the entity only after the object closes. `toJson` writes the same
 * three names in a fixed order. Unknown keys are skipped. `accountDetails` may be absent or null.
 * `isEnabled` and `lastUpdatedTime` must be present and non-null, otherwise Moshi's `Util` helpers
 * raise a `JsonDataException`.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhonePePaymentOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhonePePaymentOption>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that the `when` branches in `fromJson`
   * match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled", "lastUpdatedTime")

  private val nullablePhonePeAdapter: JsonAdapter<PhonePe?> = moshi.adapter(PhonePe::class.java, emptySet(),
      "phonePe")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastUpdateTime")

  /**
   * The capacity matches the exact output: "GeneratedJsonAdapter(" is 21 chars, plus 20 for the
   * class name and 1 for ")", giving 42.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PhonePePaymentOption").append(')') }

  override fun fromJson(reader: JsonReader): PhonePePaymentOption {
    var phonePe: PhonePe? = null
    var isEnabled: Boolean? = null
    var lastUpdateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // `selectName` returns the index of a known name, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A null or missing `accountDetails` leaves `phonePe` as null, which the constructor
        // accepts.
        0 -> phonePe = nullablePhonePeAdapter.fromJson(reader)
        // An explicit JSON null for a non-null property is rejected here, naming both the Kotlin
        // property and the JSON key.
        1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
            "isEnabled", reader)
        2 -> lastUpdateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime",
            "lastUpdatedTime", reader)
      }
    }
    reader.endObject()
    // Required fields still null at this point were never in the JSON, so `missingProperty` is
    // thrown instead.
    return PhonePePaymentOption(
        phonePe = phonePe,
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
        lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime", "lastUpdatedTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhonePePaymentOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountDetails")
    nullablePhonePeAdapter.toJson(writer, value_.phonePe)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("lastUpdatedTime")
    stringAdapter.toJson(writer, value_.lastUpdateTime)
    writer.endObject()
  }
}
