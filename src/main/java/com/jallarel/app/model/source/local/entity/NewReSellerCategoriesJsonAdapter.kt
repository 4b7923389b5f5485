package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter as B_2
import com.squareup.moshi.Moshi as G_2
import com.squareup.moshi.Types as L_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader.Options as u_2
import com.squareup.moshi.internal.Util as f_2

public class NewReSellerCategoriesJsonAdapter(moshi: G_2) :
    r_2<NewReSellerCategories>() {
  private val options: u_2 = u_2.of("categoryId", "categoryName",
      "imageUrl", "childCategories")

  private val intAdapter: r_2<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "categoryId")

  private val stringAdapter: r_2<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryName")

  private val nullableStringAdapter: r_2<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val nullableListOfNewReSellerCategoriesAdapter:
      r_2<List<NewReSellerCategories>?> =
      moshi.adapter(L_2.newParameterizedType(List::class.java,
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
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options, so reordering one means reordering
      // the other.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, and a repeated key overwrites
        // the earlier value.
        0 -> categoryId = intAdapter.fromJson(reader) ?: throw
        f_2.unexpectedNull("categoryId", "categoryId", reader)
        1 -> categoryName = stringAdapter.fromJson(reader) ?: throw
        f_2.unexpectedNull("categoryName", "categoryName", reader)
        // imageUrl and childCategories may be null or absent, and then they stay null.
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> childCategories = nullableListOfNewReSellerCategoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared throw here, once the loop has ended.
    return NewReSellerCategories(
        categoryId = categoryId ?: throw f_2.missingProperty("categoryId", "categoryId",
            reader),
        categoryName = categoryName ?: throw f_2.missingProperty("categoryName",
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
    writer.beginObject()
    writer.name("categoryId")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("childCategories")
    nullableListOfNewReSellerCategoriesAdapter.toJson(writer, value_.childCategories)
    writer.endObject()
  }
}
