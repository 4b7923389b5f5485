/*
 * Reads and writes CoinPlanEntity as a JSON object with the keys "type", "type_text" and "value".
 * One Int adapter serves both integer fields and one String adapter serves type_text, both fetched
 * from the Moshi instance at construction. fromJson collects values by key in any order and builds
 * the entity once the object ends, throwing when a key is missing or null. toJson emits the keys
 * in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CoinPlanEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CoinPlanEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "type_text", "value")

  /**
   * The "type" argument only labels this adapter; the same instance also decodes and encodes
   * "value".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type_text")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CoinPlanEntity").append(')') }

  override fun fromJson(reader: JsonReader): CoinPlanEntity {
    var type: Int? = null
    var type_text: String? = null
    // Errors for this field report the property name "value__" together with the JSON name
    // "value".
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order in options: 0 type, 1 type_text, 2 value; -1 covers any
      // other name.
      when (reader.selectName(options)) {
        0 -> {
            type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            type_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type_text",
                "type_text", reader)
        }
        2 -> {
            value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":1,"type_text":"a","value":5,"extra":true} skips extra and returns
    // CoinPlanEntity(1, "a", 5).
    return CoinPlanEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        type_text = type_text ?: throw Util.missingProperty("type_text", "type_text", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoinPlanEntity?) {
    // Null input is rejected; callers that need nulls must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("type_text")
    stringAdapter.toJson(writer, value_.type_text)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
