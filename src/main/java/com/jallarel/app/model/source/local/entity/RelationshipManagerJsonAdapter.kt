/*
 * Reads and writes RelationshipManager as a JSON object with the required keys rmName and rmPhone,
 * using one string adapter for both. fromJson fills two nullable locals in any key order and skips
 * unknown keys. It builds the object only after endObject.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * JsonAdapter for [RelationshipManager].
 */
class RelationshipManagerJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipManager>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("RelationshipManager").append(')')
  }
  private val options: JsonReader.Options = JsonReader.Options.of("rmName", "rmPhone")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "rmName")
  public override fun fromJson(reader: JsonReader): RelationshipManager {
    var rmName: String? = null
    var rmPhone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, separately from the absent-key error raised when the
        // object is built below.
        0 -> rmName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rmName", "rmName", reader)
        1 -> rmPhone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rmPhone", "rmPhone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only after the whole object is read; a repeated key keeps its last
    // value.
    return RelationshipManager(
        rmName = rmName ?: throw Util.missingProperty("rmName", "rmName", reader),
        rmPhone = rmPhone ?: throw Util.missingProperty("rmPhone", "rmPhone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RelationshipManager?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name is always written before the phone.
    writer.beginObject()
    writer.name("rmName")
    stringAdapter.toJson(writer, value_.rmName)
    writer.name("rmPhone")
    stringAdapter.toJson(writer, value_.rmPhone)
    writer.endObject()
  }
}
