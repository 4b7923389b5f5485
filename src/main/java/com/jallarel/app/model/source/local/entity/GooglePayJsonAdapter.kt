/*
 * Converts GooglePay to and from a JSON object with one googlePay key, and hands the string itself
 * to the String adapter that Moshi supplies. Reading accepts other keys and skips them, and it
 * throws if googlePay is null or absent. Writing throws on a null value.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GooglePayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GooglePay>() {
  /**
   * Index 0 from selectName means googlePay, and -1 means the name matched no option.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("googlePay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "googlePay")

  override fun toJson(writer: JsonWriter, value_: GooglePay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("googlePay")
    stringAdapter.toJson(writer, value_.googlePay)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GooglePay").append(')')
    }

  override fun fromJson(reader: JsonReader): GooglePay {
    var googlePay: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          googlePay = stringAdapter.fromJson(reader)
          if (googlePay == null) {
              throw Util.unexpectedNull("googlePay", "googlePay", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If googlePay appears twice, the last value wins. If the key never appears, the variable
    // stays null and the elvis throws a missing-property error.
    return GooglePay(
        googlePay = googlePay ?: throw Util.missingProperty("googlePay", "googlePay", reader)
    )
  }
}
