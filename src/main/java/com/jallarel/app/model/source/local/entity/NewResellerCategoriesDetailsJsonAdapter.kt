/*
 * Converts NewResellerCategoriesDetails to and from JSON with Moshi, mapping the JSON name
 * "categories" to the products property. fromJson skips any other names and requires the list to
 * be present and non-null. toJson writes a single "categories" key holding the list. Each element
 * is handled by a list adapter obtained from the same Moshi instance.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class NewResellerCategoriesDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewResellerCategoriesDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * The last argument names the Kotlin property, products, which Moshi uses in error messages,
   * while the JSON key read and written is categories.
   */
  private val listOfNewReSellerCategoriesAdapter: JsonAdapter<List<NewReSellerCategories>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewReSellerCategories::class.java),
      emptySet(), "products")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NewResellerCategoriesDetails").append(')') }

  public override fun fromJson(reader: JsonReader): NewResellerCategoriesDetails {
    var products: List<NewReSellerCategories>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull, and an absent key fails after the loop
        // with missingProperty; both errors name products and categories.
        0 -> products = listOfNewReSellerCategoriesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("products", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "categories" appears more than once, the last value read wins, since each match
    // overwrites products.
    return NewResellerCategoriesDetails(
        products = products ?: throw Util.missingProperty("products", "categories", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewResellerCategoriesDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfNewReSellerCategoriesAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
