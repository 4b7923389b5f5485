/*
 * Converts CodHistoryEntity objects to and from JSON objects with the keys amount, date, narration
 * and type, using Moshi. Reading walks the object's keys once and matches each against a fixed
 * option table by index. It keeps each decoded value in a local variable and builds the entity
 * only after the closing brace. Writing emits the four keys in a fixed order. Both directions
 * share one Int adapter and one String adapter, obtained from the Moshi instance when the adapter
 * is built.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CodHistoryEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CodHistoryEntity>() {
  /**
   * The order of these names fixes the indexes selectName returns, and the when branches in
   * fromJson rely on them; reordering one side without the other would put values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "date", "narration", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  /**
   * The same String adapter reads and writes date, narration and type; the name argument only
   * labels this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

  public override fun toString(): String =
      buildString(38) { append("GeneratedJsonAdapter(CodHistoryEntity)") }

  public override fun fromJson(reader: JsonReader): CodHistoryEntity {
    var amount__: Int? = null
    var date__: String? = null
    var narration__: String? = null
    var type__: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its earlier value. A JSON null for any known key
      // throws at once, while a key that never appears only throws after endObject below, through
      // missingProperty.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          amount__ = intAdapter.fromJson(reader)
          if (amount__ == null) throw Util.unexpectedNull("amount", "amount", reader)
        }
        1 -> {
          date__ = stringAdapter.fromJson(reader)
          if (date__ == null) throw Util.unexpectedNull("date", "date", reader)
        }
        2 -> {
          narration__ = stringAdapter.fromJson(reader)
          if (narration__ == null) throw Util.unexpectedNull("narration", "narration", reader)
        }
        3 -> {
          type__ = stringAdapter.fromJson(reader)
          if (type__ == null) throw Util.unexpectedNull("type", "type", reader)
        }
        else -> continue
      }
    }
    reader.endObject()
    return CodHistoryEntity(
        amount = amount__ ?: throw Util.missingProperty("amount", "amount", reader),
        date = date__ ?: throw Util.missingProperty("date", "date", reader),
        narration = narration__ ?: throw Util.missingProperty("narration", "narration", reader),
        type = type__ ?: throw Util.missingProperty("type", "type", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: CodHistoryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("narration")
    stringAdapter.toJson(writer, value_.narration)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
