/*
 * Converts NewReSellerCategories to and from JSON with Moshi. fromJson accepts the names in any
 * order, matching each one by index against options and keeping its value in a nullable local.
 * Once the object ends, it builds the category and fails if categoryId or categoryName never
 * appeared. toJson writes all four names in a fixed order. Nested childCategories go through a
 * list adapter obtained from the same Moshi instance.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class NewReSellerCategoriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewReSellerCategories>() {
  /**
   * The index of each name here is the number selectName returns and the when branches in fromJson
   * match on, so this order and those branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "categoryName",
      "imageUrl", "childCategories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  /**
   * The third argument is only the property name Moshi uses in error messages, not a JSON key.
   */
  private val nullableListOfNewReSellerCategoriesAdapter:
      JsonAdapter<List<NewReSellerCategories>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NewReSellerCategories::class.java), emptySet(), "childCategories")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NewReSellerCategories").append(')') }

  public override fun fromJson(reader: JsonReader): NewReSellerCategories {
    var categoryId: Int? = null
    var categoryName: String? = null
    var imageUrl: String? = null
    var childCategories: List<NewReSellerCategories>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for categoryId or categoryName throws unexpectedNull at once, while a key
        // that never appears is caught after the loop by missingProperty.
        0 -> categoryId = intAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("categoryId", "categoryId", reader)
        1 -> categoryName = stringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("categoryName", "categoryName", reader)
        // imageUrl and childCategories accept null, so an explicit JSON null and an absent key
        // both leave them null.
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> childCategories = nullableListOfNewReSellerCategoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is positioned after this object before the
    // result is built.
    reader.endObject()
    return NewReSellerCategories(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
            reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName",
            "categoryName", reader),
        imageUrl = imageUrl,
        childCategories = childCategories
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewReSellerCategories?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("imageUrl")
    // Whether a null imageUrl or childCategories still emits its key depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("childCategories")
    nullableListOfNewReSellerCategoriesAdapter.toJson(writer, value_.childCategories)
    writer.endObject()
  }
}
