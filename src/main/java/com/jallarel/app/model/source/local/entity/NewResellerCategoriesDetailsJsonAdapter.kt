package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.L_2
import q8.r_2
import q8.u_2
import s8.f_2

public class NewResellerCategoriesDetailsJsonAdapter(moshi: G_2) :
    r_2<NewResellerCategoriesDetails>() {
  /**
   * The JSON name "categories" feeds the property products, and branch 0 below depends on it being
   * the only option.
   */
  private val options: u_2 = u_2.a("categories")

  private val listOfNewReSellerCategoriesAdapter: r_2<List<NewReSellerCategories>> =
      moshi.c(L_2.f(List::class.java, NewReSellerCategories::class.java),
      emptySet(), "products")

  /**
   * Capacity 50 is the exact length: 21 characters for the prefix, 28 for the class name, and 1
   * for ")".
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NewResellerCategoriesDetails").append(')') }

  public override fun fromJson(reader: JsonReader): NewResellerCategoriesDetails {
    var products: List<NewReSellerCategories>? = null
    reader.d()
    while (reader.z()) {
      when (reader.m0(options)) {
        // products is required, so an explicit null throws here and a missing key throws after the
        // loop.
        0 -> products = listOfNewReSellerCategoriesAdapter.fromJson(reader) ?: throw
            f_2.m("products", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.o0()
          reader.p0()
        }
      }
    }
    reader.m()
    return NewResellerCategoriesDetails(
        products = products ?: throw f_2.g("products", "categories", reader)
    )
  }

  public override fun toJson(writer: B_2, value_: NewResellerCategoriesDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.A("categories")
    listOfNewReSellerCategoriesAdapter.toJson(writer, value_.products)
    writer.y()
  }
}
