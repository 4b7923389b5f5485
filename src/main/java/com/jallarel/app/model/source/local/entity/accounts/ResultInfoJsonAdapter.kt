/*
 * Converts ResultInfo to and from a JSON object with three string keys, using one shared string
 * adapter. fromJson reads the keys in any order into locals and throws at the end if any key is
 * missing or null. toJson writes the keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResultInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resultCode", "resultMsg",
      "resultStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  /**
   * Capacity 32 equals the result length: 21 prefix characters, 10 for ResultInfo and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ResultInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): ResultInfo {
    var resultCode: String? = null
    var resultMsg: String? = null
    var resultStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "resultCode", reader)
        1 -> resultMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultMsg",
            "resultMsg", reader)
        2 -> resultStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultStatus",
            "resultStatus", reader)
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so {"resultCode":"0"} fails on resultMsg,
    // the first absent property checked.
    return ResultInfo(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "resultCode", reader),
        resultMsg = resultMsg ?: throw Util.missingProperty("resultMsg", "resultMsg", reader),
        resultStatus = resultStatus ?: throw Util.missingProperty("resultStatus", "resultStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResultInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultCode")
    stringAdapter.toJson(writer, value_.resultCode)
    writer.name("resultMsg")
    stringAdapter.toJson(writer, value_.resultMsg)
    writer.name("resultStatus")
    stringAdapter.toJson(writer, value_.resultStatus)
    writer.endObject()
  }
}
