/*
 * Converts RiskContent to and from a JSON object with one optional eventLinkId key. It uses a
 * nullable string adapter, so neither a missing key nor an explicit null causes an error.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RiskContentJsonAdapter(moshi: Moshi) : JsonAdapter<RiskContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventLinkId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "eventLinkId")

  /**
   * Capacity 33 is 21 prefix characters, 11 for RiskContent and the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RiskContent").append(')')
    }

  override fun fromJson(reader: JsonReader): RiskContent {
    var eventLinkId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key keeps the last value, and with no key at all the id stays null.
        0 -> eventLinkId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RiskContent(
        eventLinkId = eventLinkId
    )
  }

  override fun toJson(writer: JsonWriter, value_: RiskContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventLinkId")
    nullableStringAdapter.toJson(writer, value_.eventLinkId)
    writer.endObject()
  }
}
