/*
 * Converts Faqs to and from a JSON object with the required keys question and isSelected. fromJson
 * gathers the values into locals and builds the entry after the object closes. toJson writes the
 * same two keys, mapping the state property back to question.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Faqs>() {
  /**
   * These are JSON names, so index 0 is question even though the property is called state.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  /**
   * 26 = 21 for the prefix + 4 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Faqs").append(')') }

  public override fun fromJson(reader: JsonReader): Faqs {
    var state: String? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error reports carry both the property name state and the JSON key question, so a failure
        // points at the input key.
        0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "question", reader)
        1 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isSelected", "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Faqs(
        state = state ?: throw Util.missingProperty("state", "question", reader),
        isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected",
                reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Faqs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value.state)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
