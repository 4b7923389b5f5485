/*
 * Reads and writes NewSearch as a JSON object with five string fields and a data array of
 * TopCategories. The nested list is handled by an adapter Moshi builds for List<TopCategories>,
 * which uses whatever adapter Moshi holds for TopCategories. fromJson gathers values into nullable
 * locals, skips unknown keys, and checks that every field was seen before constructing the result.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NewSearchJsonAdapter(moshi: Moshi) : JsonAdapter<NewSearch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sectionId", "tag",
      "title", "imageUrl", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Requested once with a parameterized List type so the element type is kept despite erasure; the
   * lookup goes through the Moshi instance passed to the constructor.
   */
  private val listOfTopCategoriesAdapter: JsonAdapter<List<TopCategories>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopCategories::class.java),
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(NewSearch)"

  override fun fromJson(reader: JsonReader): NewSearch {
    var type: String? = null
    var sectionId: String? = null
    var tag: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var data: List<TopCategories>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options: 0 is type, through 5 for data.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> sectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
            "sectionId", reader)
        2 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
            reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        // An explicit null for data throws, while an empty array [] yields an empty list and is
        // accepted.
        5 -> data = listOfTopCategoriesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six keys must have appeared in the JSON, or the first absent one throws missingProperty.
    return NewSearch(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NewSearch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("sectionId")
    stringAdapter.toJson(writer, value.sectionId)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("data")
    // The list is written through the same parameterized adapter, so each element is serialized by
    // the TopCategories adapter.
    listOfTopCategoriesAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
