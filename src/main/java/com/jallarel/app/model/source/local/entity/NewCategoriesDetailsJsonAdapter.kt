/*
 * Reads and writes NewCategoriesDetails as a JSON object with a single categories array. Each
 * element is converted by the adapter Moshi supplies for NewCategories. This class therefore
 * handles only the outer object and the check that the key is present.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class NewCategoriesDetailsJsonAdapter(
  moshi: Moshi,
): JsonAdapter<NewCategoriesDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * Types.newParameterizedType builds List<NewCategories> at runtime, so Moshi can return a list
   * adapter whose elements use the NewCategories adapter.
   */
  private val listOfNewCategoriesAdapter: JsonAdapter<List<NewCategories>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewCategories::class.java),
      emptySet(), "products")

  public override fun toJson(writer: JsonWriter, value_: NewCategoriesDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfNewCategoriesAdapter.toJson(writer, value_.products)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NewCategoriesDetails").append(')') }

  public override fun fromJson(reader: JsonReader): NewCategoriesDetails {
    var products_: List<NewCategories>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null categories value throws, while an empty array gives an empty list.
        0 -> products_ = listOfNewCategoriesAdapter.fromJson(reader)
            ?: throw unexpectedNull("products", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If categories never appears, as in {"other":1}, the unknown key is skipped, products_ stays
    // null and missingProperty throws.
    return NewCategoriesDetails(
        products = products_ ?: throw missingProperty("products", "categories", reader)
    )
  }
}
