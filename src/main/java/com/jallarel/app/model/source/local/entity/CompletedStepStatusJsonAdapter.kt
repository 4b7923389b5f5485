/*
 * Reads and writes CompletedStepStatus as a JSON object whose only key is value, holding an
 * integer. Unknown keys are skipped. A JSON null or a missing value key throws, and writing a null
 * status throws unless the adapter is wrapped with nullSafe.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompletedStepStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompletedStepStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "value")

  /**
   * The buffer size 41 is exactly the length of the text appended.
   */
  public override fun toString(): String =
      buildString(41) { append("GeneratedJsonAdapter(CompletedStepStatus)") }

  public override fun fromJson(reader: JsonReader): CompletedStepStatus {
    var value__: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          value__ = intAdapter.fromJson(reader)
          // Errors raised here and below name the property value__, while the JSON name they
          // report stays value.
          if (value__ == null) throw Util.unexpectedNull("value__", "value", reader)
        }
        else -> continue
      }
    }
    reader.endObject()
    return CompletedStepStatus(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: CompletedStepStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
