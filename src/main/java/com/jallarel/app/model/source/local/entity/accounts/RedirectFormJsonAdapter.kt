/*
 * Converts RedirectForm to and from a JSON object keyed actionUrl, content, method and type.
 * fromJson gathers values into nullable locals in whatever order the keys arrive, then builds the
 * object, while toJson writes the four keys in a fixed order. One string adapter serves all three
 * string properties.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedirectFormJsonAdapter(moshi: Moshi) : JsonAdapter<RedirectForm>() {
  /**
   * selectName returns the index in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionUrl", "content", "method",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionUrl")

  private val contentXAdapter: JsonAdapter<ContentX> = moshi.adapter(ContentX::class.java, emptySet(),
      "content")

  /**
   * Capacity 34 is the exact result length: 21 prefix characters, 12 for RedirectForm and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RedirectForm").append(')')
    }

  override fun fromJson(reader: JsonReader): RedirectForm {
    var actionUrl: String? = null
    var content: ContentX? = null
    var method: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped, both name and value, so extra input fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, and a repeated key overwrites the earlier value.
        0 -> actionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "actionUrl", "actionUrl", reader)
        1 -> content = contentXAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        2 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "method", "method", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
      }
    }
    reader.endObject()
    // An absent key leaves its local null, and the checks run in argument order, so the first
    // missing property in that order is reported.
    return RedirectForm(
        actionUrl = actionUrl ?: throw Util.missingProperty("actionUrl", "actionUrl", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RedirectForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionUrl")
    stringAdapter.toJson(writer, value_.actionUrl)
    writer.name("content")
    contentXAdapter.toJson(writer, value_.content)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
