package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonReader

import q8.B_2
import q8.G_2
import q8.L_2
import q8.r_2
import q8.u_2

import s8.f_2

@Suppress(names = ["NullableBooleanElvis", "ReplaceCallWithBinaryOperator",
  "DEPRECATION", "RedundantExplicitType"])
public class CommentsAndReviewsCollectionJsonAdapter(
    moshi: G_2
) : r_2<CommentsAndReviewsCollection>() {
  private val options: u_2 = u_2.a("writeReview", "commentReviewList")

  private val nullableBooleanAdapter: r_2<Boolean?> =
      moshi.c(Boolean::class.javaObjectType, emptySet(), "writeReview")

  private val listOfCommentsAndReviewsAdapter: r_2<List<CommentsAndReviews>> =
      moshi.c(L_2.f(List::class.java, CommentsAndReviews::class.java), emptySet(),
      "commentReviewList")

  public override fun toString(): String = "GeneratedJsonAdapter(CommentsAndReviewsCollection)"

  public override fun fromJson(reader: JsonReader): CommentsAndReviewsCollection {
    var writeReview: Boolean? = null
    var commentReviewList: List<CommentsAndReviews>? = null
    reader.d()
    while (reader.z()) {
      when (reader.m0(options)) {
        // writeReview is optional: a null value or a missing key leaves it null and never throws.
        0 -> writeReview = nullableBooleanAdapter.fromJson(reader)
        // commentReviewList is required. A null value throws here, and a missing key throws after
        // the loop.
        1 -> commentReviewList = listOfCommentsAndReviewsAdapter.fromJson(reader) ?:
            throw f_2.m("commentReviewList", "commentReviewList", reader)
        -1 -> {
          reader.o0()
          reader.p0()
        }
      }
    }
    reader.m()
    return CommentsAndReviewsCollection(
        writeReview = writeReview,
        commentReviewList = commentReviewList ?: throw f_2.g("commentReviewList",
            "commentReviewList", reader)
    )
  }

  public override fun toJson(writer: B_2, value_: CommentsAndReviewsCollection?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    // writeReview is always written, even when null, because its adapter accepts nulls.
    writer.A("writeReview")
    nullableBooleanAdapter.toJson(writer, value_.writeReview)
    writer.A("commentReviewList")
    listOfCommentsAndReviewsAdapter.toJson(writer, value_.commentReviewList)
    writer.y()
  }
}
