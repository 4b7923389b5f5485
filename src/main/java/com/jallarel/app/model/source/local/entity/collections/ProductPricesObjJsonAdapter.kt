/*
 * Converts ProductPricesObj to and from a JSON object whose only known key, productPrices, holds
 * an array. Moshi supplies the List<ProductPrices> adapter, which handles each element in turn.
 * Unknown keys are skipped. A missing or null array fails the read.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ProductPricesObjJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductPricesObj>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productPrices")

  /**
   * The parameterized List type makes Moshi build an adapter that knows the element type, not one
   * for a raw list.
   */
  private val listOfProductPricesAdapter: JsonAdapter<List<ProductPrices>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPrices::class.java),
      emptySet(), "productPrices")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductPricesObj").append(')') }

  public override fun fromJson(reader: JsonReader): ProductPricesObj {
    var productPrices: List<ProductPrices>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted; only JSON null throws here.
        0 -> productPrices = listOfProductPricesAdapter.fromJson(reader) ?: throw
            unexpectedNull("productPrices", "productPrices", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without having seen productPrices, as with the input {}, throws a
    // missing-property error.
    return ProductPricesObj(
        productPrices = productPrices ?: throw missingProperty("productPrices", "productPrices",
            reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductPricesObj?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productPrices")
    listOfProductPricesAdapter.toJson(writer, value_.productPrices)
    writer.endObject()
  }
}
