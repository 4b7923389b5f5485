/*
 * Converts TrackUrlAndFallback to and from a JSON object with the keys "trackUrl" and
 * "fallbackUrl", using one String adapter from Moshi for both fields. fromJson collects the values
 * in any order and skips unrecognised keys. It constructs the object only after endObject, so both
 * keys must appear with non-null strings. toJson writes trackUrl first, then fallbackUrl.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TrackUrlAndFallbackJsonAdapter(moshi: Moshi) : JsonAdapter<TrackUrlAndFallback>() {
  private val options = JsonReader.Options.of("trackUrl", "fallbackUrl")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "trackUrl")

  override fun toString() = "GeneratedJsonAdapter(TrackUrlAndFallback)"

  override fun fromJson(reader: JsonReader): TrackUrlAndFallback {
    var trackUrl: String? = null
    var fallbackUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "trackUrl" and 1 is "fallbackUrl", matching options. A JSON null for either
        // key throws at once.
        0 -> trackUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("trackUrl", "trackUrl", reader)
        1 -> fallbackUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fallbackUrl", "fallbackUrl", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {"trackUrl":"a"}, the loop ends with fallbackUrl still null, so a
    // missing-property exception is thrown here.
    return TrackUrlAndFallback(trackUrl ?: throw missingProperty("trackUrl", "trackUrl", reader),
        fallbackUrl ?: throw missingProperty("fallbackUrl", "fallbackUrl", reader))
  }

  override fun toJson(writer: JsonWriter, value: TrackUrlAndFallback?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackUrl")
    stringAdapter.toJson(writer, value.trackUrl)
    writer.name("fallbackUrl")
    stringAdapter.toJson(writer, value.fallbackUrl)
    writer.endObject()
  }
}
