package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.L_2
import q8.r_2
import q8.u_2
import s8.f_2

class LowestPriceGroupsListJsonAdapter(
    moshi: G_2
) : r_2<LowestPriceGroupsList>() {
  /**
   * Each name's position is its branch number in fromJson, and data is index 4.
   */
  private val options: u_2 = u_2.a("imageUrl", "title", "sectionId",
      "tag", "data")

  private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(),
      "imageUrl")

  /**
   * The label is the property name catalogs, though the JSON key is data.
   */
  private val nullableListOfLowPriceGroupsAdapter: r_2<List<LowPriceGroups>?> =
      moshi.c(L_2.f(List::class.java, LowPriceGroups::class.java), emptySet(), "catalogs")

  /**
   * The length is 21 + 21 + 1 = 43 characters, so the builder never grows.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LowestPriceGroupsList").append(')')
  }

  override fun fromJson(reader: JsonReader): LowestPriceGroupsList {
    var imageUrl: String? = null
    var title: String? = null
    var sectionId: String? = null
    var tag: String? = null
    var catalogs: List<LowPriceGroups>? = null
    reader.d()
    while (reader.z()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.o0()
          reader.p0()
        }
        0 -> imageUrl = stringAdapter.fromJson(reader)
            ?: throw f_2.m("imageUrl", "imageUrl", reader)
        1 -> title = stringAdapter.fromJson(reader)
            ?: throw f_2.m("title", "title", reader)
        2 -> sectionId = stringAdapter.fromJson(reader)
            ?: throw f_2.m("sectionId", "sectionId", reader)
        3 -> tag = stringAdapter.fromJson(reader)
            ?: throw f_2.m("tag", "tag", reader)
        // There is no null check, so a null value leaves catalogs null without error.
        4 -> catalogs = nullableListOfLowPriceGroupsAdapter.fromJson(reader)
      }
    }
    reader.m()
    // Only the four string fields are checked here; an absent data key gives null catalogs.
    return LowestPriceGroupsList(
        imageUrl = imageUrl ?: throw f_2.g("imageUrl", "imageUrl", reader),
        title = title ?: throw f_2.g("title", "title", reader),
        sectionId = sectionId ?: throw f_2.g("sectionId", "sectionId", reader),
        tag = tag ?: throw f_2.g("tag", "tag", reader),
        catalogs = catalogs
    )
  }

  override fun toJson(writer: B_2, value_: LowestPriceGroupsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.A("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.A("title")
    stringAdapter.toJson(writer, value_.title)
    writer.A("sectionId")
    stringAdapter.toJson(writer, value_.sectionId)
    writer.A("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.A("data")
    nullableListOfLowPriceGroupsAdapter.toJson(writer, value_.catalogs)
    writer.y()
  }
}
