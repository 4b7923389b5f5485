/*
 * Maps CommentsAndReviewsCollection to and from a JSON object with Moshi. writeReview goes through
 * a boxed, nullable boolean adapter, while the comment list uses a List<CommentsAndReviews>
 * adapter from the same Moshi instance, which decodes each element. fromJson gathers both keys
 * into locals and builds the object after the closing brace, and toJson writes both keys in a
 * fixed order.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.internal.Util

@Suppress(names = ["NullableBooleanElvis", "ReplaceCallWithBinaryOperator",
  "DEPRECATION", "RedundantExplicitType"])
public class CommentsAndReviewsCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsAndReviewsCollection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("writeReview", "commentReviewList")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "writeReview")

  private val listOfCommentsAndReviewsAdapter: JsonAdapter<List<CommentsAndReviews>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentsAndReviews::class.java), emptySet(),
      "commentReviewList")

  public override fun toString(): String = "GeneratedJsonAdapter(CommentsAndReviewsCollection)"

  public override fun fromJson(reader: JsonReader): CommentsAndReviewsCollection {
    var writeReview: Boolean? = null
    var commentReviewList: List<CommentsAndReviews>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // writeReview is optional: an explicit null and an absent key both leave it null, so the
        // two cases cannot be told apart afterwards.
        0 -> writeReview = nullableBooleanAdapter.fromJson(reader)
        // Unlike the flag, the list must be present and non-null. An explicit null throws here,
        // and a missing key throws when the object is built.
        1 -> commentReviewList = listOfCommentsAndReviewsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("commentReviewList", "commentReviewList", reader)
        -1 -> {
          // An unmatched key returns -1 without consuming the name, so the name and its value are
          // both skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentsAndReviewsCollection(
        writeReview = writeReview,
        commentReviewList = commentReviewList ?: throw Util.missingProperty("commentReviewList",
            "commentReviewList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CommentsAndReviewsCollection?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writeReview")
    // A null flag is written as a JSON null, which the writer drops together with its name unless
    // it is set to serialize nulls.
    nullableBooleanAdapter.toJson(writer, value_.writeReview)
    writer.name("commentReviewList")
    listOfCommentsAndReviewsAdapter.toJson(writer, value_.commentReviewList)
    writer.endObject()
  }
}
