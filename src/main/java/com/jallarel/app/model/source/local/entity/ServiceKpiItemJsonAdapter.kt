/*
 * Converts ServiceKpiItem objects to and from a JSON object with six integer keys, any of which
 * may be absent or null. fromJson matches each key by its index in options, keeps the value in a
 * local, and builds the item once the object closes. toJson writes the same six names back in a
 * fixed order. Both directions share one nullable Int adapter taken from the Moshi instance at
 * construction.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceKpiItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceKpiItem>() {
  /**
   * Positions in this list are the numbers the when in fromJson branches on, so reordering the
   * names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buyingLast15", "openAbuses",
      "waitingToDespatch", "waitingToConfirm", "oneStars", "catalogPublished")

  /**
   * The boxed Int type lets a JSON null read as null instead of being rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "buyingLast15")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServiceKpiItem").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceKpiItem {
    // Each field starts null, so a key missing from the input leaves that field null; if a key
    // repeats, the later value wins.
    var buyingLast15: Int? = null
    var openAbuses: Int? = null
    var waitingToDespatch: Int? = null
    var waitingToConfirm: Int? = null
    var oneStars: Int? = null
    var catalogPublished: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> buyingLast15 = nullableIntAdapter.fromJson(reader)
        1 -> openAbuses = nullableIntAdapter.fromJson(reader)
        2 -> waitingToDespatch = nullableIntAdapter.fromJson(reader)
        3 -> waitingToConfirm = nullableIntAdapter.fromJson(reader)
        4 -> oneStars = nullableIntAdapter.fromJson(reader)
        5 -> catalogPublished = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceKpiItem(
        buyingLast15 = buyingLast15,
        openAbuses = openAbuses,
        waitingToDespatch = waitingToDespatch,
        waitingToConfirm = waitingToConfirm,
        oneStars = oneStars,
        catalogPublished = catalogPublished
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServiceKpiItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buyingLast15")
    // A null field goes to the writer as a JSON null; whether the pair appears in the output
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.buyingLast15)
    writer.name("openAbuses")
    nullableIntAdapter.toJson(writer, value_.openAbuses)
    writer.name("waitingToDespatch")
    nullableIntAdapter.toJson(writer, value_.waitingToDespatch)
    writer.name("waitingToConfirm")
    nullableIntAdapter.toJson(writer, value_.waitingToConfirm)
    writer.name("oneStars")
    nullableIntAdapter.toJson(writer, value_.oneStars)
    writer.name("catalogPublished")
    nullableIntAdapter.toJson(writer, value_.catalogPublished)
    writer.endObject()
  }
}
