/*
 * Converts GroupAndCatalogId to and from a JSON object with the integer keys groupId and
 * catalogId. fromJson accepts the keys in any order, skips unknown ones, and builds the object
 * only after the closing brace is consumed. toJson writes groupId before catalogId.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Adapter which knows how to parse a json string to [GroupAndCatalogId]
 * and [GroupAndCatalogId] to a json string
 */
class GroupAndCatalogIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupAndCatalogId>() {
  /**
   * selectName returns 0 for groupId, 1 for catalogId and -1 for any other key, and these indexes
   * pick the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId",
      "catalogId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "groupId")

  override fun toString(): String = "GeneratedJsonAdapter(${"GroupAndCatalogId"})"

  override fun fromJson(reader: JsonReader): GroupAndCatalogId {
    var groupId: Int? = null
    var catalogId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of leaving the id unset, and a key that
        // appears twice keeps its later value.
        0 -> groupId = intAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "groupId",
            reader)
        1 -> catalogId = intAdapter.fromJson(reader) ?: throw unexpectedNull("catalogId",
            "catalogId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty, so {"groupId": 3} on its own fails
    // instead of giving catalogId a default of 0.
    return GroupAndCatalogId(
        groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
        catalogId = catalogId ?: throw missingProperty("catalogId", "catalogId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupAndCatalogId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("catalogId")
    intAdapter.toJson(writer, value_.catalogId)
    writer.endObject()
  }
}
