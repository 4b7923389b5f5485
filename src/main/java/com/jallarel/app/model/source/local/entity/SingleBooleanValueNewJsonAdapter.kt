/*
 * Maps SingleBooleanValueNew to a JSON object keyed "isAllowed" and back, so the Kotlin name value
 * never appears in the JSON.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SingleBooleanValueNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleBooleanValueNew>() {
  /**
   * Only "isAllowed" is matched; a key named "value" counts as unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAllowed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "value")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SingleBooleanValueNew").append(')') }

  public override fun fromJson(reader: JsonReader): SingleBooleanValueNew {
    // Left null until "isAllowed" is seen, so an absent key ends in missingProperty while an
    // explicit null fails at once with unexpectedNull.
    var value_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "isAllowed", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SingleBooleanValueNew(
        value = value_ ?: throw Util.missingProperty("value__", "isAllowed", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SingleBooleanValueNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the same name that fromJson matches, so output of this adapter reads back through it
    // unchanged.
    writer.name("isAllowed")
    booleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
