package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter as B_2
import com.squareup.moshi.Moshi as G_2
import com.squareup.moshi.Types as L_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader.Options as u_2
import com.squareup.moshi.internal.Util as f_2

public class NewResellerCategoriesDetailsJsonAdapter(moshi: G_2) :
    r_2<NewResellerCategoriesDetails>() {
  /**
   * The JSON name "categories" feeds the property products, and branch 0 below depends on it being
   * the only option.
   */
  private val options: u_2 = u_2.of("categories")

  private val listOfNewReSellerCategoriesAdapter: r_2<List<NewReSellerCategories>> =
      moshi.adapter(L_2.newParameterizedType(List::class.java, NewReSellerCategories::class.java),
      emptySet(), "products")

  /**
   * Capacity 50 is the exact length: 21 characters for the prefix, 28 for the class name, and 1
   * for ")".
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NewResellerCategoriesDetails").append(')') }

  public override fun fromJson(reader: JsonReader): NewResellerCategoriesDetails {
    var products: List<NewReSellerCategories>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // products is required, so an explicit null throws here and a missing key throws after the
        // loop.
        0 -> products = listOfNewReSellerCategoriesAdapter.fromJson(reader) ?: throw
            f_2.unexpectedNull("products", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewResellerCategoriesDetails(
        products = products ?: throw f_2.missingProperty("products", "categories", reader)
    )
  }

  public override fun toJson(writer: B_2, value_: NewResellerCategoriesDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfNewReSellerCategoriesAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
