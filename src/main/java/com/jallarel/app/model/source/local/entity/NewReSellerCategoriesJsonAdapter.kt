package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.L_2
import q8.r_2
import q8.u_2
import s8.f_2

public class NewReSellerCategoriesJsonAdapter(moshi: G_2) :
    r_2<NewReSellerCategories>() {
  private val options: u_2 = u_2.a("categoryId", "categoryName",
      "imageUrl", "childCategories")

  private val intAdapter: r_2<Int> = moshi.c(Int::class.javaPrimitiveType, emptySet(),
      "categoryId")

  private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(),
      "categoryName")

  private val nullableStringAdapter: r_2<String?> =
      moshi.c(String::class.java, emptySet(), "imageUrl")

  private val nullableListOfNewReSellerCategoriesAdapter:
      r_2<List<NewReSellerCategories>?> =
      moshi.c(L_2.f(List::class.java,
      NewReSellerCategories::class.java), emptySet(), "childCategories")

  /**
   * Capacity 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for the class
   * name, and 1 for ")".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NewReSellerCategories").append(')') }

  public override fun fromJson(reader: JsonReader): NewReSellerCategories {
    var categoryId: Int? = null
    var categoryName: String? = null
    var imageUrl: String? = null
    var childCategories: List<NewReSellerCategories>? = null
    reader.d()
    while (reader.z()) {
      // Branch numbers follow the order of names in options, so reordering one means reordering
      // the other.
      when (reader.m0(options)) {
        // An explicit JSON null for a required field throws here, and a repeated key overwrites
        // the earlier value.
        0 -> categoryId = intAdapter.fromJson(reader) ?: throw
        f_2.m("categoryId", "categoryId", reader)
        1 -> categoryName = stringAdapter.fromJson(reader) ?: throw
        f_2.m("categoryName", "categoryName", reader)
        // imageUrl and childCategories may be null or absent, and then they stay null.
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> childCategories = nullableListOfNewReSellerCategoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.o0()
          reader.p0()
        }
      }
    }
    reader.m()
    // Required fields that never appeared throw here, once the loop has ended.
    return NewReSellerCategories(
        categoryId = categoryId ?: throw f_2.g("categoryId", "categoryId",
            reader),
        categoryName = categoryName ?: throw f_2.g("categoryName",
            "categoryName", reader),
        imageUrl = imageUrl,
        childCategories = childCategories
    )
  }

  public override fun toJson(writer: B_2, value_: NewReSellerCategories?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are always written, in declaration order.
    writer.d()
    writer.A("categoryId")
    intAdapter.toJson(writer, value_.categoryId)
    writer.A("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.A("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.A("childCategories")
    nullableListOfNewReSellerCategoriesAdapter.toJson(writer, value_.childCategories)
    writer.y()
  }
}
