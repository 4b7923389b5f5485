/*
 * Converts `Prices` to and from JSON. Both amounts accept null or absence. `isSelected` has a
 * Kotlin default, so `fromJson` records in a bit mask whether it was seen. If it was seen, the
 * public constructor is used. If not, a reflected synthetic constructor is used, which applies the
 * default. That constructor is looked up once and cached in `constructorRef`.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PricesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Prices>() {
  @Volatile
  private var constructorRef: Constructor<Prices>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("min_amount", "max_amount", "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "min_amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

  /**
   * The capacity matches the output: 21 + 6 for "Prices" + 1 = 28 chars.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Prices").append(')') }

  override fun fromJson(reader: JsonReader): Prices {
    var min_amount: String? = null
    var max_amount: String? = null
    var isSelected: Boolean = false
    // Cleared bits mark defaulted parameters that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> min_amount = nullableStringAdapter.fromJson(reader)
        1 -> max_amount = nullableStringAdapter.fromJson(reader)
        2 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // Clears bit 2: mask0 goes from -1 to -5.
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // -5 means `isSelected` was read, so no default is needed and the ordinary constructor is
    // used.
    if (mask0 == (1 shl 2).inv()) {
      return Prices(
          min_amount = min_amount,
          max_amount = max_amount,
          isSelected = isSelected
      )
    }
    // isSelected was absent: use the synthetic constructor that applies the default value
    val localConstructor: Constructor<Prices> = this.constructorRef ?: Prices::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask still has bit 2 set, so the synthetic constructor substitutes the default false.
    // The trailing null fills the default-constructor marker parameter.
    return localConstructor.newInstance(min_amount, max_amount, isSelected, mask0, null)
  }

  /**
   * Always writes all three keys, including null amounts passed to the nullable string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Prices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_amount")
    nullableStringAdapter.toJson(writer, value_.min_amount)
    writer.name("max_amount")
    nullableStringAdapter.toJson(writer, value_.max_amount)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
