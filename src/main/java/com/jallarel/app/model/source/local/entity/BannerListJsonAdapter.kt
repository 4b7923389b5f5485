/*
 * Converts between JSON objects and BannerList values with Moshi, matching eight fixed key names.
 * fromJson walks the object key by key and stores each value in a local. After endObject it checks
 * that bannerUrl, imageUrl, bannerName and bannerId were all seen, then builds the result. toJson
 * writes the same eight keys in a fixed order. Each field goes through one of four delegate
 * adapters, picked by String or Int and by whether it may be null; the delegates are fetched once
 * in the constructor and reused by every call.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerList>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson must
   * keep the same order; for example "bannerId" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerType", "bannerUrl",
      "imageUrl", "bannerName", "bannerId",
      "link", "parentId", "popupImageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bannerType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bannerId")

  /**
   * javaObjectType asks for boxed Integer, so this delegate can carry null, unlike intAdapter,
   * which is built from the primitive Int::class.java.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "parentId")

  /**
   * The capacity 32 is the exact length of "GeneratedJsonAdapter(BannerList)": 21 + 10 + 1
   * characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BannerList").append(')')
    }

  /**
   * Each field starts as null so an absent key can be told apart from a read value. Only
   * bannerType and the tap targets (link, parentId, popupImageUrl) may stay null in the result.
   */
  override fun fromJson(reader: JsonReader): BannerList {
    var bannerType: String? = null
    var bannerUrl: String? = null
    var imageUrl: String? = null
    var bannerName: String? = null
    var bannerId: Int? = null
    var link: String? = null
    var parentId: Int? = null
    var popupImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps the last value read, since each branch simply overwrites
      // its local.
      when (reader.selectName(options)) {
        0 -> bannerType = nullableStringAdapter.fromJson(reader)
        // A JSON null under a required key fails here at once; an absent key only fails after the
        // loop, in the constructor call below.
        1 -> bannerUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerUrl",
            "bannerUrl", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        3 -> bannerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerName",
            "bannerName", reader)
        4 -> bannerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId",
            "bannerId", reader)
        5 -> link = nullableStringAdapter.fromJson(reader)
        6 -> parentId = nullableIntAdapter.fromJson(reader)
        7 -> popupImageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerList(
        bannerType = bannerType,
        bannerUrl = bannerUrl ?: throw Util.missingProperty("bannerUrl", "bannerUrl", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        bannerName = bannerName ?: throw Util.missingProperty("bannerName", "bannerName", reader),
        bannerId = bannerId ?: throw Util.missingProperty("bannerId", "bannerId", reader),
        link = link,
        parentId = parentId,
        popupImageUrl = popupImageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannerType")
    // bannerType goes through the nullable adapter because its value may be null. The other four
    // fields never are; the tap targets at the end may be.
    nullableStringAdapter.toJson(writer, value_.bannerType)
    writer.name("bannerUrl")
    stringAdapter.toJson(writer, value_.bannerUrl)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("bannerName")
    stringAdapter.toJson(writer, value_.bannerName)
    writer.name("bannerId")
    intAdapter.toJson(writer, value_.bannerId)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("parentId")
    nullableIntAdapter.toJson(writer, value_.parentId)
    writer.name("popupImageUrl")
    nullableStringAdapter.toJson(writer, value_.popupImageUrl)
    writer.endObject()
  }
}
