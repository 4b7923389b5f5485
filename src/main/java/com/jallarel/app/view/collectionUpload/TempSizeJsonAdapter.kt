/*
 * Reads and writes TempSize JSON with Moshi. fromJson gathers position, size and quantity into
 * nullable locals, then builds the object only when all three are present. toJson writes the three
 * keys in a fixed order.
 */
package com.jallarel.app.view.collectionUpload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TempSizeJsonAdapter(moshi: Moshi) : JsonAdapter<TempSize>() {
  /**
   * Index order here (position 0, size 1, quantity 2) must match the branches of the when in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "size", "quantity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "size")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TempSize").append(')') }

  public override fun fromJson(reader: JsonReader): TempSize {
    var position: Int? = null
    var size: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws unexpectedNull instead of falling back to a
        // default.
        0 -> position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position",
            reader)
        1 -> size = stringAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size", reader)
        2 -> quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value together so that reading continues at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty; e.g. {"position":1,"size":"M"} fails because quantity
    // is absent.
    return TempSize(
        position = position ?: throw missingProperty("position", "position", reader),
        size = size ?: throw missingProperty("size", "size", reader),
        quantity = quantity ?: throw missingProperty("quantity", "quantity", reader)
    )
  }

  /**
   * A null TempSize is rejected; wrap the adapter with nullSafe() to allow null.
   */
  public override fun toJson(writer: JsonWriter, value_: TempSize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
