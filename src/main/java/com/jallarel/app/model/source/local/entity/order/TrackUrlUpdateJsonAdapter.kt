/*
 * Converts TrackUrlUpdate to and from a JSON object whose only recognised key is "jsInstruction".
 * fromJson skips every other key and throws if jsInstruction is absent or null. toJson writes just
 * that key. If the key is repeated, the last value wins.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TrackUrlUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<TrackUrlUpdate>() {
  private val options = JsonReader.Options.of("jsInstruction")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsInstruction")

  override fun toString() = "GeneratedJsonAdapter(TrackUrlUpdate)"

  override fun fromJson(reader: JsonReader): TrackUrlUpdate {
    var jsInstruction: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jsInstruction = stringAdapter.fromJson(reader) ?: throw unexpectedNull("jsInstruction", "jsInstruction", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the input {}, the loop never assigns jsInstruction, so the missing-property exception
    // is thrown here after the object is closed.
    return TrackUrlUpdate(jsInstruction ?: throw missingProperty("jsInstruction", "jsInstruction", reader))
  }

  override fun toJson(writer: JsonWriter, value: TrackUrlUpdate?) {
    // Null values are refused; nullSafe() wraps the adapter so that it writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsInstruction")
    stringAdapter.toJson(writer, value.jsInstruction)
    writer.endObject()
  }
}
