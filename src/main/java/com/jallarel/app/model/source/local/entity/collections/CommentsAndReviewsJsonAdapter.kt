/*
 * Converts between JSON objects and CommentsAndReviews values for Moshi. fromJson streams the
 * object's fields into local nullable variables, matching names against the options table by
 * index. It then checks the required fields and builds the result through the primary constructor,
 * or, when replyTime was absent, through a reflected defaults constructor cached in
 * constructorRef. toJson writes all eleven fields back under the same names and in the same order
 * as the options table. The two delegate adapters are resolved once from the Moshi instance passed
 * in and reused for every field of their type.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CommentsAndReviewsJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsAndReviews>() {
  /**
   * The position of each name is the index selectName returns, and each branch in fromJson is
   * keyed to that index, so reordering or inserting names here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("catalogId", "replyComment",
      "commentType", "rating", "comment", "userDp", "groupDp", "userName", "commentTime",
      "replyTime", "catalogCommentId")

  /**
   * One Int adapter serves catalogId, rating and catalogCommentId; the name argument is only the
   * first property that uses it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "catalogId")

  /**
   * Shared by all eight String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "replyComment")

  @Volatile
  private var constructorRef: Constructor<CommentsAndReviews>? = null

  /**
   * Identifies the adapter by its target class, giving GeneratedJsonAdapter(CommentsAndReviews).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CommentsAndReviews").append(')') }

  /**
   * Every property is required except replyTime. A name that appears twice keeps its last value,
   * and an explicit JSON null for any property throws at once rather than reaching the
   * missing-property checks.
   */
  override fun fromJson(reader: JsonReader): CommentsAndReviews {
    reader.beginObject()
    // All bits start set, meaning every defaultable parameter still wants its default; only bit 9
    // (value 512) is ever cleared, since replyTime is the only property with a default, and -1
    // with 512 cleared is -513.
    var mask = -1
    var catalogId: Int? = null
    var replyComment: String? = null
    var commentType: String? = null
    var rating: Int? = null
    var comment: String? = null
    var userDp: String? = null
    var groupDp: String? = null
    var userName: String? = null
    var commentTime: String? = null
    var replyTime: String? = null
    var catalogCommentId: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown names are skipped together with their whole value, nested objects included, so
          // extra fields do not stop decoding.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          catalogId = this.intAdapter.fromJson(reader)
          if (catalogId == null) {
            throw Util.unexpectedNull("catalogId", "catalogId", reader)
          }
        }
        1 -> {
          replyComment = this.stringAdapter.fromJson(reader)
          if (replyComment == null) {
            throw Util.unexpectedNull("replyComment", "replyComment", reader)
          }
        }
        2 -> {
          commentType = this.stringAdapter.fromJson(reader)
          if (commentType == null) {
            throw Util.unexpectedNull("commentType", "commentType", reader)
          }
        }
        3 -> {
          rating = this.intAdapter.fromJson(reader)
          if (rating == null) {
            throw Util.unexpectedNull("rating", "rating", reader)
          }
        }
        4 -> {
          comment = this.stringAdapter.fromJson(reader)
          if (comment == null) {
            throw Util.unexpectedNull("comment", "comment", reader)
          }
        }
        5 -> {
          userDp = this.stringAdapter.fromJson(reader)
          if (userDp == null) {
            throw Util.unexpectedNull("userDp", "userDp", reader)
          }
        }
        6 -> {
          groupDp = this.stringAdapter.fromJson(reader)
          if (groupDp == null) {
            throw Util.unexpectedNull("groupDp", "groupDp", reader)
          }
        }
        7 -> {
          userName = this.stringAdapter.fromJson(reader)
          if (userName == null) {
            throw Util.unexpectedNull("userName", "userName", reader)
          }
        }
        8 -> {
          commentTime = this.stringAdapter.fromJson(reader)
          if (commentTime == null) {
            throw Util.unexpectedNull("commentTime", "commentTime", reader)
          }
        }
        9 -> {
          replyTime = this.stringAdapter.fromJson(reader)
          if (replyTime == null) {
            throw Util.unexpectedNull("replyTime", "replyTime", reader)
          }
          // Clear the default bit of replyTime (parameter index 9)
          mask = mask and -513
        }
        10 -> {
          catalogCommentId = this.intAdapter.fromJson(reader)
          if (catalogCommentId == null) {
            throw Util.unexpectedNull("catalogCommentId", "catalogCommentId", reader)
          }
        }
      }
    }
    // The closing brace is consumed before validation, so missing-property errors are raised only
    // after the whole object has been read.
    reader.endObject()
    // All defaulted properties were present: call the primary constructor directly
    if (mask == -513) {
      // Checks run in declaration order, so when several fields are missing the error names the
      // earliest one, e.g. catalogId before rating.
      if (catalogId == null) {
        throw Util.missingProperty("catalogId", "catalogId", reader)
      } else {
        if (replyComment == null) {
          throw Util.missingProperty("replyComment", "replyComment", reader)
        } else {
          if (commentType == null) {
            throw Util.missingProperty("commentType", "commentType", reader)
          } else {
            if (rating == null) {
              throw Util.missingProperty("rating", "rating", reader)
            } else {
              if (comment == null) {
                throw Util.missingProperty("comment", "comment", reader)
              } else {
                if (userDp == null) {
                  throw Util.missingProperty("userDp", "userDp", reader)
                } else {
                  if (groupDp == null) {
                    throw Util.missingProperty("groupDp", "groupDp", reader)
                  } else {
                    if (userName == null) {
                      throw Util.missingProperty("userName", "userName", reader)
                    } else {
                      if (commentTime == null) {
                        throw Util.missingProperty("commentTime", "commentTime", reader)
                      } else {
                        if (catalogCommentId == null) {
                          throw Util.missingProperty("catalogCommentId", "catalogCommentId", reader)
                        } else {
                          // replyTime is non-null here because mask only reaches -513 through
                          // branch 9, which throws on null; the cast only narrows the type.
                          return CommentsAndReviews(catalogId, replyComment, commentType, rating,
                              comment, userDp, groupDp, userName, commentTime, replyTime as String,
                              catalogCommentId)
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    } else {
      // Some defaults are needed: use the synthetic defaults constructor
      var localConstructor = this.constructorRef
      // Example: a JSON object without replyTime leaves mask at -1, so this branch looks up the
      // constructor that takes the eleven properties plus an Int mask and the marker type, the
      // Kotlin defaults constructor of CommentsAndReviews.
      if (localConstructor == null) {
        localConstructor = CommentsAndReviews::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The same required-field checks as the direct path, in the same order.
      if (catalogId == null) {
        throw Util.missingProperty("catalogId", "catalogId", reader)
      } else {
        if (replyComment == null) {
          throw Util.missingProperty("replyComment", "replyComment", reader)
        } else {
          if (commentType == null) {
            throw Util.missingProperty("commentType", "commentType", reader)
          } else {
            if (rating == null) {
              throw Util.missingProperty("rating", "rating", reader)
            } else {
              if (comment == null) {
                throw Util.missingProperty("comment", "comment", reader)
              } else {
                if (userDp == null) {
                  throw Util.missingProperty("userDp", "userDp", reader)
                } else {
                  if (groupDp == null) {
                    throw Util.missingProperty("groupDp", "groupDp", reader)
                  } else {
                    if (userName == null) {
                      throw Util.missingProperty("userName", "userName", reader)
                    } else {
                      if (commentTime == null) {
                        throw Util.missingProperty("commentTime", "commentTime", reader)
                      } else {
                        if (catalogCommentId == null) {
                          throw Util.missingProperty("catalogCommentId", "catalogCommentId", reader)
                        } else {
                          // replyTime arrives as null and bit 9 of mask is still set, which tells
                          // the defaults constructor to use the declared default instead; the
                          // trailing null fills the marker parameter.
                          return localConstructor.newInstance(catalogId, replyComment, commentType,
                              rating, comment, userDp, groupDp, userName, commentTime, replyTime,
                              catalogCommentId, mask, null)
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Every field is written, replyTime included, so this adapter's own output decodes through the
   * direct-constructor path; a null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CommentsAndReviews?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalogId")
    this.intAdapter.toJson(writer, value.catalogId)
    writer.name("replyComment")
    this.stringAdapter.toJson(writer, value.replyComment)
    writer.name("commentType")
    this.stringAdapter.toJson(writer, value.commentType)
    writer.name("rating")
    this.intAdapter.toJson(writer, value.rating)
    writer.name("comment")
    this.stringAdapter.toJson(writer, value.comment)
    writer.name("userDp")
    this.stringAdapter.toJson(writer, value.userDp)
    writer.name("groupDp")
    this.stringAdapter.toJson(writer, value.groupDp)
    writer.name("userName")
    this.stringAdapter.toJson(writer, value.userName)
    writer.name("commentTime")
    this.stringAdapter.toJson(writer, value.commentTime)
    writer.name("replyTime")
    this.stringAdapter.toJson(writer, value.replyTime)
    writer.name("catalogCommentId")
    this.intAdapter.toJson(writer, value.catalogCommentId)
    writer.endObject()
  }
}
