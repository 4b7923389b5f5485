package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter as B_2
import com.squareup.moshi.Moshi as G_2
import com.squareup.moshi.Types as L_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader.Options as u_2

import com.squareup.moshi.internal.Util as f_2

@Suppress(names = ["NullableBooleanElvis", "ReplaceCallWithBinaryOperator",
  "DEPRECATION", "RedundantExplicitType"])
public class CommentsAndReviewsCollectionJsonAdapter(
    moshi: G_2
) : r_2<CommentsAndReviewsCollection>() {
  private val options: u_2 = u_2.of("writeReview", "commentReviewList")

  private val nullableBooleanAdapter: r_2<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "writeReview")

  private val listOfCommentsAndReviewsAdapter: r_2<List<CommentsAndReviews>> =
      moshi.adapter(L_2.newParameterizedType(List::class.java, CommentsAndReviews::class.java), emptySet(),
      "commentReviewList")

  public override fun toString(): String = "GeneratedJsonAdapter(CommentsAndReviewsCollection)"

  public override fun fromJson(reader: JsonReader): CommentsAndReviewsCollection {
    var writeReview: Boolean? = null
    var commentReviewList: List<CommentsAndReviews>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // writeReview is optional: a null value or a missing key leaves it null and never throws.
        0 -> writeReview = nullableBooleanAdapter.fromJson(reader)
        // commentReviewList is required. A null value throws here, and a missing key throws after
        // the loop.
        1 -> commentReviewList = listOfCommentsAndReviewsAdapter.fromJson(reader) ?:
            throw f_2.unexpectedNull("commentReviewList", "commentReviewList", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentsAndReviewsCollection(
        writeReview = writeReview,
        commentReviewList = commentReviewList ?: throw f_2.missingProperty("commentReviewList",
            "commentReviewList", reader)
    )
  }

  public override fun toJson(writer: B_2, value_: CommentsAndReviewsCollection?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // writeReview is always written, even when null, because its adapter accepts nulls.
    writer.name("writeReview")
    nullableBooleanAdapter.toJson(writer, value_.writeReview)
    writer.name("commentReviewList")
    listOfCommentsAndReviewsAdapter.toJson(writer, value_.commentReviewList)
    writer.endObject()
  }
}
