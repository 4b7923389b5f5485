/*
 * Reads and writes SingleBooleanWMessage as a JSON object with two required keys, "value" and
 * "popupText", using one Moshi adapter per field type. fromJson collects both into nullable locals
 * in whatever order the keys arrive and builds the object only after the closing brace.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SingleBooleanWMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleBooleanWMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "popupText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "value")

  /**
   * popupText is a non-null String, so a JSON null for it is rejected rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "popupText")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SingleBooleanWMessage").append(')') }

  public override fun fromJson(reader: JsonReader): SingleBooleanWMessage {
    // Both locals must be set by the end of the object; for example {"value":true} alone fails
    // with missingProperty for popupText.
    var value_: Boolean? = null
    var popupText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
        }
        1 -> {
          popupText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popupText",
              "popupText", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // value is checked before popupText, so when both keys are missing the error names value.
    return SingleBooleanWMessage(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        popupText = popupText ?: throw Util.missingProperty("popupText", "popupText", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SingleBooleanWMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    // Output order is fixed, value then popupText, while fromJson accepts the two keys in either
    // order.
    writer.name("popupText")
    stringAdapter.toJson(writer, value_.popupText)
    writer.endObject()
  }
}
