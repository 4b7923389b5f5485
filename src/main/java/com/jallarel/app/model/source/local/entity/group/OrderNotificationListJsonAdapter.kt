/*
 * Converts OrderNotificationList to and from a JSON object with Moshi. fromJson matches keys
 * against a fixed option table into local variables and builds the data class after the object
 * closes. toJson writes the five keys in a fixed order. Unlike the catalog adapter, nothing here
 * rejects a missing or null key at this level.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class OrderNotificationListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderNotificationList>() {
  /**
   * This order must match the when branches in fromJson: 0 is orderId through 4 for
   * catalogDetails, and -1 is any other key.
   */
  private val options: Options =
      Options.of("orderId", "manufacturerName", "time", "groupId", "catalogDetails")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts JSON null where a primitive
   * int adapter would not; it serves both orderId and groupId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "manufacturerName")

  /**
   * Reads a JSON array element by element through Moshi's adapter for OrderNotificationCatalog, so
   * a single element with a missing or null field fails the whole read.
   */
  private val nullableListOfOrderNotificationCatalogAdapter:
      JsonAdapter<List<OrderNotificationCatalog>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderNotificationCatalog::class.java), emptySet(), "catalogDetails")

  override fun toString(): String = "GeneratedJsonAdapter(OrderNotificationList)"

  override fun fromJson(reader: JsonReader): OrderNotificationList {
    var orderId: Int? = null
    var manufacturerName: String? = null
    var time: String? = null
    var groupId: Int? = null
    var catalogDetails: List<OrderNotificationCatalog>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key replaces the earlier value.
        0 -> orderId = nullableIntAdapter.fromJson(reader)
        1 -> manufacturerName = nullableStringAdapter.fromJson(reader)
        2 -> time = nullableStringAdapter.fromJson(reader)
        3 -> groupId = nullableIntAdapter.fromJson(reader)
        4 -> catalogDetails = nullableListOfOrderNotificationCatalogAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null, so {} yields an object with all five properties null.
    return OrderNotificationList(
        orderId = orderId,
        manufacturerName = manufacturerName,
        time = time,
        groupId = groupId,
        catalogDetails = catalogDetails
    )
  }

  /**
   * Null properties are still handed to the writer; whether they come out as null or are dropped
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrderNotificationList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    nullableIntAdapter.toJson(writer, value_.orderId)
    writer.name("manufacturerName")
    nullableStringAdapter.toJson(writer, value_.manufacturerName)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("groupId")
    nullableIntAdapter.toJson(writer, value_.groupId)
    writer.name("catalogDetails")
    nullableListOfOrderNotificationCatalogAdapter.toJson(writer, value_.catalogDetails)
    writer.endObject()
  }
}
