/*
 * Converts NewSearchGroups to and from a JSON object using Moshi's streaming reader and writer.
 * Two delegate adapters, one for strings and one for ints, are obtained from the Moshi instance
 * once at construction and reused on every call. fromJson collects each known field into a
 * nullable local and builds the object only after the whole JSON object has been read, while
 * toJson writes all five fields in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NewSearchGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<NewSearchGroups>() {
  /**
   * Positions in this list are the numbers selectName returns in fromJson, so reordering the names
   * here changes which branch handles each field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupName", "groupId",
      "groupLogo", "catalogImage", "subTitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "groupId")

  override fun toString(): String = "GeneratedJsonAdapter(NewSearchGroups)"

  override fun fromJson(reader: JsonReader): NewSearchGroups {
    var groupName: String? = null
    var groupId: Int? = null
    var groupLogo: String? = null
    var catalogImage: String? = null
    var subTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with a JSON null throws unexpectedNull at once, while a key that never
      // appears is reported later by missingProperty; if a key repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "groupName", reader)
        1 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "groupId", reader)
        2 -> groupLogo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groupLogo", "groupLogo", reader)
        3 -> catalogImage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("catalogImage", "catalogImage", reader)
        4 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
            "subTitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields are required, so an object with only groupName and groupId fails here on
    // groupLogo.
    return NewSearchGroups(
        groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
        groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
        groupLogo = groupLogo ?: throw Util.missingProperty("groupLogo", "groupLogo", reader),
        catalogImage = catalogImage ?: throw Util.missingProperty("catalogImage", "catalogImage",
            reader),
        subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NewSearchGroups?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupName")
    stringAdapter.toJson(writer, value.groupName)
    writer.name("groupId")
    intAdapter.toJson(writer, value.groupId)
    writer.name("groupLogo")
    stringAdapter.toJson(writer, value.groupLogo)
    writer.name("catalogImage")
    stringAdapter.toJson(writer, value.catalogImage)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.endObject()
  }
}
