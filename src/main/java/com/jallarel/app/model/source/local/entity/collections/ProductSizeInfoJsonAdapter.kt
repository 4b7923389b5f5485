/*
 * Converts ProductSizeInfo to and from a JSON object with the keys productId, askForAvailability
 * and sizeInfo. fromJson collects each known value into a local nullable, skips unknown keys, and
 * builds the object after the closing brace. productId and askForAvailability are required and
 * must not be null, while sizeInfo may be absent or null. toJson writes all three keys in a fixed
 * order.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ProductSizeInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductSizeInfo>() {
  /**
   * Positions 0, 1 and 2 here match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "askForAvailability",
      "sizeInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "productId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "askForAvailability")

  private val nullableListOfSizeInfoAdapter: JsonAdapter<List<SizeInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SizeInfo::class.java), emptySet(),
      "sizeInfo")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductSizeInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ProductSizeInfo {
    var productId: Int? = null
    var askForAvailability: Boolean? = null
    var sizeInfo: List<SizeInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = intAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
            "productId", reader)
        1 -> askForAvailability = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("askForAvailability", "askForAvailability", reader)
        // Unlike the other keys, sizeInfo accepts JSON null, and a missing key also leaves it
        // null, so both cases give a null list.
        2 -> sizeInfo = nullableListOfSizeInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"productId":7,"askForAvailability":true} builds an object whose sizeInfo is
    // null, while leaving out askForAvailability throws.
    return ProductSizeInfo(
        productId = productId ?: throw missingProperty("productId", "productId", reader),
        askForAvailability = askForAvailability ?: throw missingProperty("askForAvailability",
            "askForAvailability", reader),
        sizeInfo = sizeInfo
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductSizeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("askForAvailability")
    booleanAdapter.toJson(writer, value_.askForAvailability)
    writer.name("sizeInfo")
    nullableListOfSizeInfoAdapter.toJson(writer, value_.sizeInfo)
    writer.endObject()
  }
}
