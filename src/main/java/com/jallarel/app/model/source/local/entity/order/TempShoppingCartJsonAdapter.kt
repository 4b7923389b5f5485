/*
 * Reads and writes TempShoppingCart as a JSON object with the keys "shoppingCart" and "position",
 * using a ShoppingCart adapter and an Int adapter from the given Moshi. fromJson accepts the keys
 * in any order, skips unknown ones, and requires both keys with non-null values. toJson always
 * writes shoppingCart first and position second.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TempShoppingCartJsonAdapter(moshi: Moshi) : JsonAdapter<TempShoppingCart>() {
  private val options = JsonReader.Options.of("shoppingCart", "position")
  private val shoppingCartAdapter: JsonAdapter<ShoppingCart> = moshi.adapter(ShoppingCart::class.java, emptySet(), "shoppingCart")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

  override fun toString() = "GeneratedJsonAdapter(TempShoppingCart)"

  override fun fromJson(reader: JsonReader): TempShoppingCart {
    var shoppingCart: ShoppingCart? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of the names in options. An explicit null, such as
      // "position": null, throws at once rather than reaching the missing-property check.
      when (reader.selectName(options)) {
        0 -> shoppingCart = shoppingCartAdapter.fromJson(reader)
            ?: throw unexpectedNull("shoppingCart", "shoppingCart", reader)
        1 -> position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TempShoppingCart(shoppingCart ?: throw missingProperty("shoppingCart", "shoppingCart", reader),
        position ?: throw missingProperty("position", "position", reader))
  }

  override fun toJson(writer: JsonWriter, value: TempShoppingCart?) {
    // A null value is refused; wrap this adapter with nullSafe() to emit JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shoppingCart")
    shoppingCartAdapter.toJson(writer, value.shoppingCart)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
