/*
 * Converts between JSON objects and UserPopup values with Moshi. fromJson walks the object's keys
 * and matches each one against the options table by position. It reads each value with the int,
 * string or nullable-string adapter and builds the UserPopup only after the whole object is
 * consumed. toJson writes the seven fields back in a fixed order. The three value adapters are
 * fetched once at construction and shared by every call.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserPopupJsonAdapter(moshi: Moshi) : JsonAdapter<UserPopup>() {
  /**
   * The key order here fixes the index selectName returns, so the when branches in fromJson must
   * use the same numbering; for example, "expiryTime" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("popupId", "imageUrl",
      "expiryTime", "buttonText", "buttonUrl", "urlTitle", "popupType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "popupId")

  /**
   * This single adapter reads both imageUrl and expiryTime.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buttonText")

  /**
   * The capacity of 31 is exactly the length of "GeneratedJsonAdapter(UserPopup)": 21 + 9 + 1
   * characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserPopup").append(')') }

  override fun fromJson(reader: JsonReader): UserPopup {
    // Each field starts as null so that a key never seen can be detected after the loop; a
    // repeated key simply overwrites the earlier value.
    var popupId: Int? = null
    var imageUrl: String? = null
    var expiryTime: String? = null
    var buttonText: String? = null
    var buttonUrl: String? = null
    var urlTitle: String? = null
    var popupType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          popupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popupId", "popupId",
              reader)
        }
        1 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }
        2 -> {
          expiryTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTime",
              "expiryTime", reader)
        }
        3 -> {
          // buttonText, buttonUrl and urlTitle may be absent or JSON null, and then they stay
          // null.
          buttonText = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          buttonUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          urlTitle = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          popupType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popupType",
              "popupType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here was missing from the object, so construction fails
    // with an error naming that property.
    return UserPopup(
        popupId = popupId ?: throw Util.missingProperty("popupId", "popupId", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        expiryTime = expiryTime ?: throw Util.missingProperty("expiryTime", "expiryTime", reader),
        buttonText = buttonText,
        buttonUrl = buttonUrl,
        urlTitle = urlTitle,
        popupType = popupType ?: throw Util.missingProperty("popupType", "popupType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserPopup?) {
    // A null popup is refused; the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("popupId")
    intAdapter.toJson(writer, value_.popupId)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("expiryTime")
    stringAdapter.toJson(writer, value_.expiryTime)
    writer.name("buttonText")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("buttonUrl")
    nullableStringAdapter.toJson(writer, value_.buttonUrl)
    writer.name("urlTitle")
    nullableStringAdapter.toJson(writer, value_.urlTitle)
    writer.name("popupType")
    intAdapter.toJson(writer, value_.popupType)
    writer.endObject()
  }
}
