/*
 * Converts `GroupRating` to and from JSON with Moshi, in the pattern of a Moshi-generated adapter.
 * `fromJson` matches each key against `options` and fills one local variable per field. It then
 * builds the object and throws if any required key was absent. `toJson` writes all nine keys back
 * in a fixed order under the same JSON names.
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
class GroupRatingJsonAdapter(
  moshi: Moshi,
): JsonAdapter<GroupRating>() {
  /**
   * The position of each name in this list is the index that `selectName` returns. For example,
   * `"userId"` is 4, so the `when` branches below must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ratingDate", "reviewText", "rating", "userName", "userId", "userPhone", "dpUrl", "replyText", "ratingId")

  /**
   * One string adapter serves all seven non-null string fields. Its null result is turned into an
   * error by the checks in `fromJson`.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "updateDate")

  /**
   * Shared by `userId` and `ratingId`.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "userId")

  /**
   * Used only for `replyText`, so the JSON value null is accepted for that key alone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "replyText")

  override fun toString(): String = "GeneratedJsonAdapter(GroupRating)"

  /**
   * Each local starts as null, meaning "not seen yet". If a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): GroupRating? {
    var updateDate: String? = null
    var reviewText: String? = null
    var rating: String? = null
    var userName: String? = null
    var userId: Int? = null
    var phoneNumber: String? = null
    var dpUrl: String? = null
    var replyText: String? = null
    var ratingId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key `"dpUrl"` gives 6 and reaches branch 6, while a key not in `options`
      // gives -1.
      when (reader.selectName(options)) {
        0 -> {
          updateDate = stringAdapter.fromJson(reader)
          if (updateDate == null) {
            // A present key with an explicit JSON null, such as `"ratingDate": null`, fails here
            // instead of reaching the constructor.
            throw Util.unexpectedNull("updateDate", "ratingDate", reader)
          }
        }
        1 -> {
          reviewText = stringAdapter.fromJson(reader)
          if (reviewText == null) {
            throw Util.unexpectedNull("reviewText", "reviewText", reader)
          }
        }
        2 -> {
          rating = stringAdapter.fromJson(reader)
          if (rating == null) {
            throw Util.unexpectedNull("rating", "rating", reader)
          }
        }
        3 -> {
          userName = stringAdapter.fromJson(reader)
          if (userName == null) {
            throw Util.unexpectedNull("userName", "userName", reader)
          }
        }
        4 -> {
          userId = intAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
        5 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "userPhone", reader)
          }
        }
        6 -> {
          dpUrl = stringAdapter.fromJson(reader)
          if (dpUrl == null) {
            throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
          }
        }
        7 -> {
          // There is no null check, so `"replyText": null` and a missing `replyText` key both
          // produce a null `replyText`.
          replyText = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          ratingId = intAdapter.fromJson(reader)
          if (ratingId == null) {
            throw Util.unexpectedNull("ratingId", "ratingId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed as well as the name, so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // After the object closes, any required field still null was never present in the JSON. For
    // example, an object lacking `"ratingId"` throws `missingProperty` naming both `ratingId` and
    // its JSON key.
    return GroupRating(
        updateDate = updateDate ?: throw Util.missingProperty("updateDate", "ratingDate", reader),
        reviewText = reviewText ?: throw Util.missingProperty("reviewText", "reviewText", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "userPhone", reader),
        dpUrl = dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
        replyText = replyText,
        ratingId = ratingId ?: throw Util.missingProperty("ratingId", "ratingId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupRating?) {
    if (value_ == null) {
      // A null object cannot be written directly; callers must use the `nullSafe()` wrapper that
      // the message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratingDate")
    stringAdapter.toJson(writer, value_.updateDate)
    writer.name("reviewText")
    stringAdapter.toJson(writer, value_.reviewText)
    writer.name("rating")
    stringAdapter.toJson(writer, value_.rating)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("userPhone")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("dpUrl")
    stringAdapter.toJson(writer, value_.dpUrl)
    writer.name("replyText")
    // `replyText` is the only value here that may be null, which is why it goes through the
    // nullable adapter.
    nullableStringAdapter.toJson(writer, value_.replyText)
    writer.name("ratingId")
    intAdapter.toJson(writer, value_.ratingId)
    writer.endObject()
  }
}
