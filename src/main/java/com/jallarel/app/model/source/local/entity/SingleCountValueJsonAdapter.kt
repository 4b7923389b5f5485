/*
 * Converts SingleCountValue to and from a JSON object with one required key, "count", which fills
 * the value property.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SingleCountValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleCountValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  /**
   * Primitive Int adapter, matching the non-null value property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "value")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SingleCountValue").append(')') }

  public override fun fromJson(reader: JsonReader): SingleCountValue {
    // Null until "count" is read; if the object never has it, construction fails with
    // missingProperty, and a duplicate key keeps the last number.
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "count",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SingleCountValue(
        value = value_ ?: throw Util.missingProperty("value__", "count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SingleCountValue?) {
    // Writing a null instance throws; use nullSafe() on the adapter when the value may be absent.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written as "count", the key fromJson expects, not as the property name value.
    writer.name("count")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
