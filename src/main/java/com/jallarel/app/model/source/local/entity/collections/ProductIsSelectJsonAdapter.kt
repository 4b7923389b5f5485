/*
 * Converts ProductIsSelect to and from a JSON object with a nested product object and an
 * isSelected boolean. The nested object is handled by the Product adapter obtained from Moshi, so
 * parsing recurses into it. fromJson gathers both values while skipping unknown keys, and it
 * constructs the result only after the object closes.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductIsSelectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductIsSelect>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product", "isSelected")

  private val productAdapter: JsonAdapter<Product> = moshi.adapter<Product>(Product::class.java,
      emptySet(), "product")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSelected")

  override fun toString(): String = "GeneratedJsonAdapter(ProductIsSelect)"

  override fun fromJson(reader: JsonReader): ProductIsSelect {
    var product: Product? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Branch indices follow the key order given to options: 0 is product and 1 is isSelected.
        0 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        // A JSON null here throws immediately, so isSelected never falls back to false; an absent
        // key fails below as a missing property instead.
        1 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
            "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductIsSelect(
        product = product ?: throw Util.missingProperty("product", "product", reader),
        isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductIsSelect?) {
    if (value_ == null) {
      // As in fromJson, both fields are required; product is written first, then isSelected, and a
      // null value is refused unless the adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
