/*
 * Converts FollowedSeller to and from a JSON object holding one required array under group. The
 * list itself is read and written by an adapter that Moshi resolves for List<Group>. This class
 * only handles the surrounding object, unknown keys, and missing or null values.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FollowedSellerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowedSeller>() {
  private val options: JsonReader.Options = JsonReader.Options.of("group")

  /**
   * Types.newParameterizedType keeps the Group element type, which a plain List class token would
   * lose.
   */
  private val listOfGroupAdapter: JsonAdapter<List<Group>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Group::class.java), emptySet(),
      "group")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FollowedSeller").append(')') }

  public override fun fromJson(reader: JsonReader): FollowedSeller {
    var group: List<Group>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted; only a null value or an absent key is rejected.
        0 -> group = listOfGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
            "group", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FollowedSeller(
        group = group ?: throw Util.missingProperty("group", "group", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FollowedSeller?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    listOfGroupAdapter.toJson(writer, value.group)
    writer.endObject()
  }
}
