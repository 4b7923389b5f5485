package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2
import s8.f_2

class CanCallJsonAdapter(moshi: G_2) : r_2<CanCall>() {
  /**
   * Index 0 is type and index 1 is message. The when branches depend on this order.
   */
  private val options: u_2 = u_2.a("type", "message")

  /**
   * One adapter serves both fields because both are non-null strings.
   */
  private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): CanCall {
    reader.d()
    var type: String? = null
    var message: String? = null
    while (reader.z()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.o0()
          reader.p0()
        }
        // A null value for either key throws immediately. A missing key throws only once the
        // object has been read.
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw f_2.m("type", "type", reader)
        1 -> message = stringAdapter.fromJson(reader)
            ?: throw f_2.m("message", "message", reader)
      }
    }
    reader.m()
    return CanCall(
        type = type ?: throw f_2.g("type", "type", reader),
        message = message ?: throw f_2.g("message", "message", reader)
    )
  }

  override fun toJson(writer: B_2, value_: CanCall?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.A("type")
    stringAdapter.toJson(writer, value_.type)
    writer.A("message")
    stringAdapter.toJson(writer, value_.message)
    writer.y()
  }

  /**
   * A capacity of 29 is the exact result length: 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CanCall").append(')') }
}
