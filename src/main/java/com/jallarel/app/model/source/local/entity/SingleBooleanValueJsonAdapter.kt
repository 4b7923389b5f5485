/*
 * Reads and writes SingleBooleanValue as a JSON object whose single required key is "value"; other
 * keys are skipped on input.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SingleBooleanValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleBooleanValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "value")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SingleBooleanValue").append(')') }

  public override fun fromJson(reader: JsonReader): SingleBooleanValue {
    // Nullable so that, after the loop, a key that never appeared can be told apart and reported
    // with missingProperty.
    var value_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull before the rest of the object is
          // read; a repeated key keeps the later value.
          value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SingleBooleanValue(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SingleBooleanValue?) {
    // toJson accepts only a non-null instance; wrapping the adapter with nullSafe() makes it write
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
