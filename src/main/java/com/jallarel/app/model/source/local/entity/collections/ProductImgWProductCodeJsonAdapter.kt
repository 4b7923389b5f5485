/*
 * Converts ProductImgWProductCode to and from a JSON object with the keys bitmap, productCode and
 * productId, handing each value to an adapter the Moshi instance supplies for its type. fromJson
 * reads keys in any order into local nullable slots and skips unknown keys. It builds the object
 * only after the closing brace, once every field is known. toJson writes the three keys in a fixed
 * order, and all three fields are required and non-null on both paths.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.graphics.Bitmap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductImgWProductCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductImgWProductCode>() {
  /**
   * Order matters: selectName returns the position of a matched key here (0, 1 or 2), or -1 for
   * any other key, and the when branches in fromJson use those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bitmap", "productCode", "productId")

  /**
   * Moshi.adapter throws if the Moshi instance cannot supply a Bitmap adapter, so that failure
   * shows up when this adapter is constructed rather than on the first parse.
   */
  private val bitmapAdapter: JsonAdapter<Bitmap> = moshi.adapter<Bitmap>(Bitmap::class.java,
      emptySet(), "bitmap")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "productCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "productId")

  override fun toString(): String = "GeneratedJsonAdapter(ProductImgWProductCode)"

  override fun fromJson(reader: JsonReader): ProductImgWProductCode {
    // A slot still null after the loop means its key never appeared; a repeated key simply
    // overwrites the earlier value.
    var bitmap: Bitmap? = null
    var productCode: String? = null
    var productId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once instead of being stored.
        0 -> bitmap = bitmapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitmap", "bitmap", reader)
        1 -> productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode", "productCode", reader)
        2 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported here as a missing property; for example,
    // {"bitmap":…,"productId":3} fails on productCode.
    return ProductImgWProductCode(
        bitmap = bitmap ?: throw Util.missingProperty("bitmap", "bitmap", reader),
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
            reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductImgWProductCode?) {
    if (value_ == null) {
      // A null value is rejected instead of being written as JSON null; wrapping this adapter with
      // nullSafe() allows it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bitmap")
    bitmapAdapter.toJson(writer, value_.bitmap)
    writer.name("productCode")
    stringAdapter.toJson(writer, value_.productCode)
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
