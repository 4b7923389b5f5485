/*
 * Converts VideoList values to and from JSON objects with five string properties, using Moshi's
 * streaming reader and writer. fromJson matches each property name against a fixed options table,
 * reads the value with one shared string adapter and holds it in a local nullable slot. The object
 * is built only after the closing brace, once all five slots are filled. toJson writes the same
 * five names in a fixed order. Explicit JSON nulls, absent properties and a null passed to toJson
 * all throw.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VideoListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoList>() {
  /**
   * The order of these names fixes the index selectName returns, so the branches 0 to 4 in
   * fromJson must stay in step with it; for example "imageUrl" is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerType", "bannerUrl", "imageUrl",
      "bannerName", "bannerId")

  /**
   * One string adapter serves all five properties; the "bannerType" argument is only the field
   * name passed on to Moshi.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerType")

  /**
   * Capacity 31 equals the result length, 21 prefix characters plus 9 for "VideoList" plus 1 for
   * the parenthesis, so the builder never grows.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoList").append(')') }

  public override fun fromJson(reader: JsonReader): VideoList {
    // Each slot stays null until its property is read, so a null after the loop means the property
    // never appeared.
    var bannerType: String? = null
    var bannerUrl: String? = null
    var imageUrl: String? = null
    var bannerName: String? = null
    var bannerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching index in options, or -1 for any name not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of leaving the slot unset; a repeated
        // property simply overwrites the earlier value.
        0 -> {
          // bannerType
          bannerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerType",
              "bannerType", reader)
        }
        1 -> {
          // bannerUrl
          bannerUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerUrl",
              "bannerUrl", reader)
        }
        2 -> {
          // imageUrl
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }
        3 -> {
          // bannerName
          bannerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerName",
              "bannerName", reader)
        }
        4 -> {
          // bannerId
          bannerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId",
              "bannerId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // properties are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any slot still null throws missingProperty; an object lacking only "bannerId" still fails.
    return VideoList(
        bannerType = bannerType ?: throw Util.missingProperty("bannerType", "bannerType", reader),
        bannerUrl = bannerUrl ?: throw Util.missingProperty("bannerUrl", "bannerUrl", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        bannerName = bannerName ?: throw Util.missingProperty("bannerName", "bannerName", reader),
        bannerId = bannerId ?: throw Util.missingProperty("bannerId", "bannerId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five properties are always written, in the same order as the options table.
    writer.beginObject()
    writer.name("bannerType")
    stringAdapter.toJson(writer, value_.bannerType)
    writer.name("bannerUrl")
    stringAdapter.toJson(writer, value_.bannerUrl)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("bannerName")
    stringAdapter.toJson(writer, value_.bannerName)
    writer.name("bannerId")
    stringAdapter.toJson(writer, value_.bannerId)
    writer.endObject()
  }
}
