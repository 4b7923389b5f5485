/*
 * Maps the JSON key payTM to the Kotlin property payTmNumber when reading and back again when
 * writing, using a string adapter from Moshi.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PayTMJsonAdapter(moshi: Moshi) : JsonAdapter<PayTM>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payTM")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payTmNumber")

  override fun toString(): String = "GeneratedJsonAdapter(PayTM)"

  override fun fromJson(reader: JsonReader): PayTM {
    var payTmNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages cite both names, the property payTmNumber and the JSON key payTM, so a
        // failure points to either side.
        0 -> payTmNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payTmNumber", "payTM", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayTM(
        payTmNumber = payTmNumber ?: throw Util.missingProperty("payTmNumber", "payTM", reader)
    )
  }

  /**
   * Nulls are rejected here, so optional PayTM values need the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: PayTM?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For example, a payTmNumber of "123" is written as {"payTM":"123"}.
    writer.beginObject()
    writer.name("payTM")
    stringAdapter.toJson(writer, value.payTmNumber)
    writer.endObject()
  }
}
