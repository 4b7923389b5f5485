/*
 * Converts ProductSizeInfoForUpload to and from JSON with Moshi. fromJson reads the object key by
 * key into nullable locals, handing ints and the SizeInfo list to nested adapters, and builds the
 * object only after it has seen all four keys. toJson writes the same four keys in a fixed order.
 * The resellerPrice property maps to the JSON key "price" in both directions.
 */
package com.jallarel.app.view.collectionUpload

import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ProductSizeInfoForUploadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductSizeInfoForUpload>() {
  /**
   * The order of these names sets the indices 0 to 3 that selectName returns, which the when in
   * fromJson depends on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerPrice",
      "price", "whatsAppPrice", "stockInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "customerPrice")

  private val sizeInfoListAdapter: JsonAdapter<List<SizeInfo>> =
      moshi.adapter<List<SizeInfo>>(Types.newParameterizedType(List::class.java, SizeInfo::class.java),
      emptySet(), "stockInfo")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductSizeInfoForUpload").append(')') }

  public override fun fromJson(reader: JsonReader): ProductSizeInfoForUpload {
    var customerPrice: Int? = null
    var resellerPrice: Int? = null
    var whatsAppPrice: Int? = null
    var stockInfo: List<SizeInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys that are not listed; e.g. in {"price":5,"extra":1} the
      // "extra" pair is skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null throws, and the error names both the Kotlin property and the JSON
        // key; a repeated key just overwrites the earlier value.
        0 -> customerPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("customerPrice",
            "customerPrice", reader)
        1 -> resellerPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("resellerPrice",
            "price", reader)
        2 -> whatsAppPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("whatsAppPrice",
            "whatsAppPrice", reader)
        3 -> stockInfo = sizeInfoListAdapter.fromJson(reader) ?: throw unexpectedNull("stockInfo",
            "stockInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input throws missingProperty; e.g. an object without "stockInfo" fails
    // even when the other three are present.
    return ProductSizeInfoForUpload(
        customerPrice = customerPrice ?: throw missingProperty("customerPrice", "customerPrice",
            reader),
        resellerPrice = resellerPrice ?: throw missingProperty("resellerPrice", "price", reader),
        whatsAppPrice = whatsAppPrice ?: throw missingProperty("whatsAppPrice", "whatsAppPrice",
            reader),
        stockInfo = stockInfo ?: throw missingProperty("stockInfo", "stockInfo", reader)
    )
  }

  /**
   * A null value throws here, so callers that need null output must wrap the adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ProductSizeInfoForUpload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerPrice")
    intAdapter.toJson(writer, value_.customerPrice)
    // resellerPrice is written under "price" to match the key that fromJson reads.
    writer.name("price")
    intAdapter.toJson(writer, value_.resellerPrice)
    writer.name("whatsAppPrice")
    intAdapter.toJson(writer, value_.whatsAppPrice)
    writer.name("stockInfo")
    sizeInfoListAdapter.toJson(writer, value_.stockInfo)
    writer.endObject()
  }
}
