/*
 * Converts TempOrderWBool to and from a JSON object with the keys "order", "isOld" and "position",
 * and hands each value to an adapter taken from the supplied Moshi instance. fromJson reads the
 * keys in any order into nullable locals. It builds the object only after the whole JSON object
 * has been consumed, so all three keys must be present and non-null. toJson writes the same three
 * keys in a fixed order, and the nested Order adapter serializes the order value.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TempOrderWBoolJsonAdapter constructor(moshi: Moshi) : JsonAdapter<TempOrderWBool>() {
  /**
   * selectName returns each name's index in this list, so the when branches 0, 1 and 2 depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "isOld", "position")

  private val orderAdapter: JsonAdapter<Order> = moshi.adapter<Order>(Order::class.java, emptySet(),
      "order")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "isOld")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "position")

  override fun toString(): String = "GeneratedJsonAdapter(TempOrderWBool)"

  override fun fromJson(reader: JsonReader): TempOrderWBool {
    var order: Order? = null
    var isOld: Boolean? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1 and is skipped along with its value. A repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          order = orderAdapter.fromJson(reader)
          if (order == null) {
            throw unexpectedNull("order", "order", reader)
          }
        }
        1 -> {
          isOld = booleanAdapter.fromJson(reader)
          if (isOld == null) {
            throw unexpectedNull("isOld", "isOld", reader)
          }
        }
        2 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw unexpectedNull("position", "position", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here. For example, {"isOld":true,"position":3} ends the loop with order
    // still null, so a missing-property exception is thrown.
    return TempOrderWBool(
        order = order ?: throw missingProperty("order", "order", reader),
        isOld = isOld ?: throw missingProperty("isOld", "isOld", reader),
        position = position ?: throw missingProperty("position", "position", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TempOrderWBool?) {
    // A null value is refused; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("isOld")
    booleanAdapter.toJson(writer, value_.isOld)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
