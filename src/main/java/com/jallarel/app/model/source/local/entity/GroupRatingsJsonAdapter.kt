/*
 * Converts `GroupRatings` to and from JSON with Moshi, in the pattern of a Moshi-generated
 * adapter. `fromJson` stores each of the three known keys in a local variable and skips unknown
 * keys. It then requires all three to have been seen with non-null values. `toJson` writes the
 * same three keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ktlint-disable
 * no-empty-first-line-in-method-block no-multi-spaces indent multiline-expression-wrapping
 */
class GroupRatingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupRatings>() {
  /**
   * Index 0 is `rating`, 1 is `connections` and 2 is `numRatings`, which are the values the `when`
   * in `fromJson` switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "connections",
      "numRatings")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "rating")

  /**
   * Shared by `connections` and `numRatings`.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "connections")

  override fun toString(): String = "GeneratedJsonAdapter(GroupRatings)"

  /**
   * An explicit JSON null for any key throws `unexpectedNull`. A missing key throws
   * `missingProperty` once the object has closed.
   */
  override fun fromJson(reader: JsonReader): GroupRatings? {
    var rating: Float? = null
    var connections: Int? = null
    var numRatings: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rating = floatAdapter.fromJson(reader)
          if (rating == null) {
            throw Util.unexpectedNull("rating", "rating", reader)
          }
        }
        1 -> {
          connections = intAdapter.fromJson(reader)
          if (connections == null) {
            throw Util.unexpectedNull("connections", "connections", reader)
          }
        }
        2 -> {
          numRatings = intAdapter.fromJson(reader)
          if (numRatings == null) {
            throw Util.unexpectedNull("numRatings", "numRatings", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, `{"rating":4.5,"connections":3}` parses without error until this point and then
    // throws because `numRatings` was never set.
    return GroupRatings(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        connections = connections ?: throw Util.missingProperty("connections", "connections", reader),
        numRatings = numRatings ?: throw Util.missingProperty("numRatings", "numRatings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupRatings?) {
    if (value_ == null) {
      // Writing a null object is refused; only the `nullSafe()` wrapper that the message names
      // allows it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    floatAdapter.toJson(writer, value_.rating)
    writer.name("connections")
    intAdapter.toJson(writer, value_.connections)
    writer.name("numRatings")
    intAdapter.toJson(writer, value_.numRatings)
    writer.endObject()
  }
}
