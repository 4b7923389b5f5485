/*
 * Reads and writes LowestPriceGroupsList as JSON with Moshi. One string adapter handles the four
 * text fields, and a list adapter handles the LowPriceGroups entries. fromJson accepts keys in any
 * order and builds the object after the closing brace. The four strings are required, while "data"
 * may be absent or null. toJson writes the keys in a fixed order and maps the catalogs property
 * back to "data".
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class LowestPriceGroupsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LowestPriceGroupsList>() {
  /**
   * This order fixes the indexes 0 to 4 matched below; "data" is index 4 and fills catalogs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title", "sectionId",
      "tag", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * It is requested as a parameterized List of LowPriceGroups because the bare List class would
   * lose the element type.
   */
  private val nullableListOfLowPriceGroupsAdapter: JsonAdapter<List<LowPriceGroups>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LowPriceGroups::class.java), emptySet(), "catalogs")

  /**
   * 43 is the exact length of the text built here: 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LowestPriceGroupsList").append(')')
  }

  override fun fromJson(reader: JsonReader): LowestPriceGroupsList {
    var imageUrl: String? = null
    var title: String? = null
    var sectionId: String? = null
    var tag: String? = null
    // Stays null when "data" is missing or null, and that null is passed to the constructor
    // unchanged.
    var catalogs: List<LowPriceGroups>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> imageUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
        1 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> sectionId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sectionId", "sectionId", reader)
        3 -> tag = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tag", "tag", reader)
        // Unlike the string fields, there is no unexpectedNull check here, so a JSON null for
        // "data" is accepted.
        4 -> catalogs = nullableListOfLowPriceGroupsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing imageUrl, title, sectionId or tag throws, while catalogs needs no check.
    return LowestPriceGroupsList(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        catalogs = catalogs
    )
  }

  override fun toJson(writer: JsonWriter, value_: LowestPriceGroupsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sectionId")
    stringAdapter.toJson(writer, value_.sectionId)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("data")
    nullableListOfLowPriceGroupsAdapter.toJson(writer, value_.catalogs)
    writer.endObject()
  }
}
