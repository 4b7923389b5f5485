/*
 * Reads and writes CoinPurchaseEntity as a JSON object with the keys "type", "tag" and "value".
 * One String adapter serves both type and tag and one Int adapter serves value, both fetched from
 * Moshi at construction. fromJson collects values by key in any order, skips unknown keys, and
 * builds the entity once the object ends, throwing when a key is missing or null. toJson writes
 * the keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CoinPurchaseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CoinPurchaseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "tag", "value")

  /**
   * The "type" label is only descriptive; this same adapter also handles "tag".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CoinPurchaseEntity").append(')') }

  override fun fromJson(reader: JsonReader): CoinPurchaseEntity {
    var type: String? = null
    var tag: String? = null
    // Errors for this field report the property name "value__" together with the JSON name
    // "value".
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order in options: 0 type, 1 tag, 2 value; -1 covers any other
      // name.
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        }
        2 -> {
            value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the ignored value, even a nested one, before the loop checks
          // hasNext again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"tag":"t","value":3} reaches here with type still null and throws missingProperty
    // for type.
    return CoinPurchaseEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoinPurchaseEntity?) {
    // Null input is rejected; callers that need nulls must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
