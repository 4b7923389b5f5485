/*
 * Converts GroupIdName to and from a JSON object with a string groupName and an integer groupId.
 * Reading accepts the keys in any order and skips unknown ones, but throws when either key is
 * missing or explicitly null. Writing emits groupName first, then groupId.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Adapter which knows how to parse a json string to [GroupIdName]
 * and [GroupIdName] to a json string
 */
class GroupIdNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupIdName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupName",
      "groupId")

  /**
   * Two adapters are needed because the keys hold different JSON types; each one is looked up
   * once, when this adapter is constructed.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "groupName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "groupId")

  override fun toString(): String = "GeneratedJsonAdapter(${"GroupIdName"})"

  override fun fromJson(reader: JsonReader): GroupIdName {
    var groupName: String? = null
    var groupId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groupName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupName",
            "groupName", reader)
        // As with groupName, a JSON null throws unexpectedNull at once instead of being deferred
        // to the missing-key check below.
        1 -> groupId = intAdapter.fromJson(reader) ?: throw unexpectedNull("groupId",
            "groupId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing groupName is reported only after the whole
    // object has been consumed.
    return GroupIdName(
        groupName = groupName ?: throw missingProperty("groupName", "groupName",
            reader),
        groupId = groupId ?: throw missingProperty("groupId", "groupId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupIdName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.endObject()
  }
}
