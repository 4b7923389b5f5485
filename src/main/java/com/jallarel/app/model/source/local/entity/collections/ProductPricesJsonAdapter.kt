/*
 * Converts ProductPrices to and from a JSON object with the keys productId and updatedPrice, using
 * the Int and Float adapters that Moshi supplies for the values. fromJson reads the object's names
 * one at a time and keeps the last value seen for each key. It builds the object only after the
 * closing brace, and only if both keys were present.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ProductPricesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductPrices>() {
  /**
   * selectName returns 0 for productId and 1 for updatedPrice, and the when in fromJson relies on
   * that position order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "updatedPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productId")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "updatedPrice")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductPrices").append(')') }

  public override fun fromJson(reader: JsonReader): ProductPrices {
    var productId: Int? = null
    var updatedPrice: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once instead of counting as absent. A duplicate
        // key simply overwrites the earlier value.
        0 -> productId = intAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
            "productId", reader)
        1 -> updatedPrice = floatAdapter.fromJson(reader) ?: throw unexpectedNull("updatedPrice",
            "updatedPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects or arrays, so extra fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared throw here, after endObject, so input such as {"productId":3} fails
    // for a missing updatedPrice.
    return ProductPrices(
        productId = productId ?: throw missingProperty("productId", "productId", reader),
        updatedPrice = updatedPrice ?: throw missingProperty("updatedPrice", "updatedPrice", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductPrices?) {
    // The adapter never writes JSON null for the whole value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("updatedPrice")
    floatAdapter.toJson(writer, value_.updatedPrice)
    writer.endObject()
  }
}
