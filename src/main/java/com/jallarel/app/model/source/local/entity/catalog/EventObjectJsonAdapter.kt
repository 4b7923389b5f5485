/*
 * Converts EventObject values to and from JSON objects whose six keys match the property names.
 * fromJson walks the object once, matching each key by its index in options, sending string values
 * through one shared string adapter and catalog_number through an int adapter, and skipping
 * unknown keys. Every property is required: a key with a null value fails at once, and a key never
 * seen fails after the object ends. toJson writes all six keys in the same order, so its output
 * reads back through fromJson.
 */
package com.jallarel.app.model.source.local.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventObject>() {
  /**
   * Indexes 0 to 5 of this list are the branches of the when in fromJson, so reordering keys here
   * must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stream", "search_text",
      "catalog_number", "section_name", "group_id", "catalog_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "stream")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "catalog_number")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("EventObject").append(')')
  }

  override fun fromJson(reader: JsonReader): EventObject {
    // Null marks a key not yet read; each stays null until its key appears, and a repeated key
    // overwrites the earlier value.
    var stream: String? = null
    var search_text: String? = null
    var catalog_number: Int? = null
    var section_name: String? = null
    var group_id: String? = null
    var catalog_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array.
          reader.skipValue()
        }
        0 -> stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream", "stream", reader)
        1 -> search_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search_text", "search_text", reader)
        2 -> catalog_number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalog_number", "catalog_number", reader)
        3 -> section_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section_name", "section_name", reader)
        4 -> group_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_id", "group_id", reader)
        5 -> catalog_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalog_id", "catalog_id", reader)
      }
    }
    reader.endObject()
    // Runs only after endObject, so a missing key is reported once the whole object has been
    // consumed.
    return EventObject(
        stream = stream ?: throw Util.missingProperty("stream", "stream", reader),
        search_text = search_text ?: throw Util.missingProperty("search_text", "search_text", reader),
        catalog_number = catalog_number ?: throw Util.missingProperty("catalog_number", "catalog_number", reader),
        section_name = section_name ?: throw Util.missingProperty("section_name", "section_name", reader),
        group_id = group_id ?: throw Util.missingProperty("group_id", "group_id", reader),
        catalog_id = catalog_id ?: throw Util.missingProperty("catalog_id", "catalog_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventObject?) {
    // Nulls are refused; callers wrap this adapter with nullSafe() to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stream")
    stringAdapter.toJson(writer, value_.stream)
    writer.name("search_text")
    stringAdapter.toJson(writer, value_.search_text)
    writer.name("catalog_number")
    intAdapter.toJson(writer, value_.catalog_number)
    writer.name("section_name")
    stringAdapter.toJson(writer, value_.section_name)
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.group_id)
    writer.name("catalog_id")
    stringAdapter.toJson(writer, value_.catalog_id)
    writer.endObject()
  }
}
