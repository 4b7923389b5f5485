/*
 * Converts OrderNotificationCatalog to and from a JSON object with Moshi. fromJson walks the
 * object's keys and matches each against a fixed option table. It stores matched values in local
 * nullable variables and builds the data class only after the object closes. toJson writes the
 * five keys in a fixed order. Both methods share one Int adapter and one String adapter, and each
 * adapter serves several properties.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class OrderNotificationCatalogJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderNotificationCatalog>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson: 0 is catalogId through 4 for size, and -1 is any other key.
   */
  private val options: Options = Options.of("catalogId", "catalogTitle",
      "catalogImage", "quantity", "size")

  /**
   * Reused for both catalogId and quantity, even though it is labelled with catalogId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "catalogId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "catalogTitle")

  override fun toString(): String = "GeneratedJsonAdapter(OrderNotificationCatalog)"

  /**
   * A duplicate key overwrites the earlier value, because each branch just reassigns its local
   * variable.
   */
  override fun fromJson(reader: JsonReader): OrderNotificationCatalog {
    var catalogId: Int? = null
    var catalogTitle: String? = null
    var catalogImage: String? = null
    var quantity: Int? = null
    var size: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key fails the read with a JsonDataException instead of storing null.
        0 -> catalogId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogId",
            "catalogId", reader)

        1 -> catalogTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogTitle",
            "catalogTitle", reader)

        2 -> catalogImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogImage",
            "catalogImage", reader)

        3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)

        4 -> size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values, however deeply nested, so the
          // loop can go on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still unset here throws missingProperty. Arguments are checked left to right, so
    // {"catalogId":3} alone fails on catalogTitle.
    return OrderNotificationCatalog(
        catalogId = catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
        catalogTitle = catalogTitle ?: throw Util.missingProperty("catalogTitle", "catalogTitle",
            reader),
        catalogImage = catalogImage ?: throw Util.missingProperty("catalogImage", "catalogImage",
            reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null; callers that may pass null need this
   * adapter's nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: OrderNotificationCatalog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalogId")
    intAdapter.toJson(writer, value_.catalogId)
    writer.name("catalogTitle")
    stringAdapter.toJson(writer, value_.catalogTitle)
    writer.name("catalogImage")
    stringAdapter.toJson(writer, value_.catalogImage)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
