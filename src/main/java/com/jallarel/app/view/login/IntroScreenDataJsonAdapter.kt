/*
 * Converts IntroScreenData to and from a JSON object with the keys image, bottomView, isLast and
 * smallText. fromJson matches each key to an index in options and reads its value with the typed
 * adapter for that field. It skips unknown keys and builds the object only after the closing
 * brace. toJson always writes the four keys in one fixed order.
 */
package com.jallarel.app.view.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntroScreenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntroScreenData>() {
  /**
   * The position of each name here must match the when branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "bottomView", "isLast",
      "smallText")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bottomView")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLast")

  override fun fromJson(reader: JsonReader): IntroScreenData {
    // A local that is still null after the loop means that key never appeared.
    var image: Int? = null
    var bottomView: String? = null
    var smallText: String? = null
    var isLast: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name within options, or -1 when the name is not
      // listed.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull instead of counting as a missing key. If a
        // key repeats, the later value overwrites the earlier one.
        0 -> image = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> bottomView = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bottomView",
            "bottomView", reader)
        2 -> isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast",
            "isLast", reader)
        3 -> smallText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallText",
            "smallText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value unread, so the value is consumed here to keep the
          // reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty naming that key, so partial objects are never built.
    return IntroScreenData(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        bottomView = bottomView ?: throw Util.missingProperty("bottomView", "bottomView", reader),
        isLast = isLast ?: throw Util.missingProperty("isLast", "isLast", reader),
        smallText = smallText ?: throw Util.missingProperty("smallText", "smallText", reader)
    )
  }

  /**
   * A null value is rejected outright. Nothing is written before the check.
   */
  override fun toJson(writer: JsonWriter, value_: IntroScreenData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    intAdapter.toJson(writer, value_.image)
    writer.name("bottomView")
    stringAdapter.toJson(writer, value_.bottomView)
    writer.name("isLast")
    booleanAdapter.toJson(writer, value_.isLast)
    writer.name("smallText")
    stringAdapter.toJson(writer, value_.smallText)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IntroScreenData").append(')')
  }
}
