/*
 * Converts OrderedItemsItem to and from a JSON object whose keys match the property names.
 * fromJson matches each key to an index in options, stores the value in a nullable local, and
 * builds the item once the object ends. It throws if a required property is absent or null and
 * skips keys it does not know. toJson writes every property in declaration order. The per-type
 * adapters are fetched once from the Moshi instance at construction and reused for each property
 * of that type.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderedItemsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderedItemsItem>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson; for example "quantity" is index 2 and sets quantity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sellingPrice", "shippingAmount",
      "quantity", "orderAmount", "productId", "imageUrl", "additionalNotes", "sizeString",
      "productName", "manufacturerName", "productCode", "sourceCatalog", "dispatchTime")

  /**
   * Shared by sellingPrice, shippingAmount and orderAmount.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "sellingPrice")

  /**
   * Shared by quantity, productId and sourceCatalog.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "quantity")

  /**
   * Used for the five required strings; fromJson pairs every read with an unexpectedNull check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * Used for productCode and dispatchTime, whose values are stored without any null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productCode")

  /**
   * The capacity of 38 equals the length of the finished text: 21 characters for the prefix, 16
   * for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderedItemsItem").append(')') }

  /**
   * Every local starts as null, so after the loop a null means the key never appeared or, for the
   * two nullable properties, appeared with a null value. A repeated key overwrites the earlier
   * value.
   */
  override fun fromJson(reader: JsonReader): OrderedItemsItem {
    var sellingPrice: Float? = null
    var shippingAmount: Float? = null
    var quantity: Int? = null
    var orderAmount: Float? = null
    var productId: Int? = null
    var imageUrl: String? = null
    var additionalNotes: String? = null
    var sizeString: String? = null
    var productName: String? = null
    var manufacturerName: String? = null
    var productCode: String? = null
    var sourceCatalog: Int? = null
    var dispatchTime: String? = null
    // The reader must be positioned at the start of an object; any other token makes beginObject
    // throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required property, a null result throws at once and names the property, before the
        // rest of the object is read.
        0 -> sellingPrice = floatAdapter.fromJson(reader) ?: throw unexpectedNull("sellingPrice",
            "sellingPrice", reader)

        1 -> shippingAmount = floatAdapter.fromJson(reader) ?: throw unexpectedNull("shippingAmount",
            "shippingAmount", reader)

        2 -> quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity",
            reader)

        3 -> orderAmount = floatAdapter.fromJson(reader) ?: throw unexpectedNull("orderAmount",
            "orderAmount", reader)

        4 -> productId = intAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
            "productId", reader)

        5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl",
            "imageUrl", reader)

        6 -> additionalNotes = stringAdapter.fromJson(reader) ?: throw unexpectedNull("additionalNotes",
            "additionalNotes", reader)

        7 -> sizeString = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sizeString",
            "sizeString", reader)

        8 -> productName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productName",
            "productName", reader)

        9 -> manufacturerName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("manufacturerName", "manufacturerName", reader)

        // A JSON null is accepted as is and stays null in the built item.
        10 -> productCode = nullableStringAdapter.fromJson(reader)
        11 -> sourceCatalog = intAdapter.fromJson(reader) ?: throw unexpectedNull("sourceCatalog",
            "sourceCatalog", reader)

        12 -> dispatchTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be discarded along with the name so that the next iteration starts at a
          // name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Construction happens only after the whole object has been read.
    reader.endObject()
    // Each missing required key throws missingProperty, and the arguments are checked in order.
    // For example, {"quantity":1} fails on sellingPrice first. productCode and dispatchTime fall
    // back to null when absent.
    return OrderedItemsItem(
        sellingPrice = sellingPrice ?: throw missingProperty("sellingPrice", "sellingPrice", reader),
        shippingAmount = shippingAmount ?: throw missingProperty("shippingAmount", "shippingAmount",
            reader),
        quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
        orderAmount = orderAmount ?: throw missingProperty("orderAmount", "orderAmount", reader),
        productId = productId ?: throw missingProperty("productId", "productId", reader),
        imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
        additionalNotes = additionalNotes ?: throw missingProperty("additionalNotes",
            "additionalNotes", reader),
        sizeString = sizeString ?: throw missingProperty("sizeString", "sizeString", reader),
        productName = productName ?: throw missingProperty("productName", "productName", reader),
        manufacturerName = manufacturerName ?: throw missingProperty("manufacturerName",
            "manufacturerName", reader),
        productCode = productCode,
        sourceCatalog = sourceCatalog ?: throw missingProperty("sourceCatalog", "sourceCatalog",
            reader),
        dispatchTime = dispatchTime
    )
  }

  /**
   * Output key order is fixed by this method, not by the order in which fromJson read the keys.
   */
  override fun toJson(writer: JsonWriter, value_: OrderedItemsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sellingPrice")
    floatAdapter.toJson(writer, value_.sellingPrice)
    writer.name("shippingAmount")
    floatAdapter.toJson(writer, value_.shippingAmount)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("orderAmount")
    floatAdapter.toJson(writer, value_.orderAmount)
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("additionalNotes")
    stringAdapter.toJson(writer, value_.additionalNotes)
    writer.name("sizeString")
    stringAdapter.toJson(writer, value_.sizeString)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("manufacturerName")
    stringAdapter.toJson(writer, value_.manufacturerName)
    writer.name("productCode")
    // Whether a null productCode or dispatchTime shows up in the output depends on the writer's
    // null-serialization setting.
    nullableStringAdapter.toJson(writer, value_.productCode)
    writer.name("sourceCatalog")
    intAdapter.toJson(writer, value_.sourceCatalog)
    writer.name("dispatchTime")
    nullableStringAdapter.toJson(writer, value_.dispatchTime)
    writer.endObject()
  }
}
