/*
 * Converts ProductVidWProductCode to and from a JSON object with the keys bitmap, productCode and
 * productId, each of which is required and must not be null. The File value is handled by whatever
 * adapter the given Moshi instance returns for File. fromJson skips unknown keys and checks for
 * missing ones only after the object closes. toJson writes the three keys in the same order as the
 * options list.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.File

public class ProductVidWProductCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductVidWProductCode>() {
  /**
   * Indexes 0, 1 and 2 of these names drive the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bitmap", "productCode",
      "productId")

  /**
   * All three field adapters are looked up once, when this adapter is constructed, and are reused
   * on every call.
   */
  private val fileAdapter: JsonAdapter<File> = moshi.adapter(File::class.java, emptySet(), "bitmap")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "productId")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProductVidWProductCode").append(')') }

  public override fun fromJson(reader: JsonReader): ProductVidWProductCode {
    var bitmap: File? = null
    var productCode: String? = null
    var productId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any of the three keys given as JSON null throws immediately, and the error names that
        // key.
        0 -> bitmap = fileAdapter.fromJson(reader) ?: throw unexpectedNull("bitmap", "bitmap",
            reader)
        1 -> productCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productCode",
            "productCode", reader)
        2 -> productId = intAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
            "productId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only bitmap and productCode throws for productId here, after the
    // whole object has been read.
    return ProductVidWProductCode(
        bitmap = bitmap ?: throw missingProperty("bitmap", "bitmap", reader),
        productCode = productCode ?: throw missingProperty("productCode", "productCode", reader),
        productId = productId ?: throw missingProperty("productId", "productId", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductVidWProductCode?) {
    if (value_ == null) {
      // Null input is rejected before anything is written, so the writer is left untouched.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bitmap")
    fileAdapter.toJson(writer, value_.bitmap)
    writer.name("productCode")
    stringAdapter.toJson(writer, value_.productCode)
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
