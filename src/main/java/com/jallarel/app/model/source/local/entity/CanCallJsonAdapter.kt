/*
 * Converts between a JSON object with keys type and message and a CanCall. fromJson reads the keys
 * in any order and skips unknown ones. It throws if either key is missing or holds null, since
 * both properties are non-null. toJson always writes type first, then message.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class CanCallJsonAdapter(moshi: Moshi) : JsonAdapter<CanCall>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

  /**
   * One String adapter serves both fields because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): CanCall {
    reader.beginObject()
    var type: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null value throws at once, while a missing key is caught only after the loop, through
        // missingProperty.
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> message = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("message", "message", reader)
      }
    }
    reader.endObject()
    return CanCall(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CanCall?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 29 is the output length: 21 for "GeneratedJsonAdapter(", 7 for "CanCall" and 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CanCall").append(')') }
}
