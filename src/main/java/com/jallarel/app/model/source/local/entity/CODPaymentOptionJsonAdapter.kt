package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter as B_2
import com.squareup.moshi.Moshi as G_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader.Options as u_2
import com.squareup.moshi.internal.Util as f_2

class CODPaymentOptionJsonAdapter(moshi: G_2) : r_2<CODPaymentOption>() {
  /**
   * The order of these names fixes the indexes 0 to 4 matched in fromJson. Reordering them without
   * the branches would store values in the wrong properties.
   */
  private val options: u_2 = u_2.of("accountDetails", "isEnabled",
      "lastUpdatedTime", "codAvailable", "codAlert")

  private val nullableCODAdapter: r_2<COD?> =
      moshi.adapter(COD::class.java, emptySet(), "cod")

  private val booleanAdapter: r_2<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  private val stringAdapter: r_2<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUpdateTime")

  private val nullableBooleanAdapter: r_2<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "codAvailable")

  private val nullableIntAdapter: r_2<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "codAlert")

  override fun fromJson(reader: JsonReader): CODPaymentOption {
    reader.beginObject()
    var cod: COD? = null
    var isEnabled: Boolean? = null
    var lastUpdateTime: String? = null
    var codAvailable: Boolean? = null
    var codAlert: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Index -1 is a key outside options. It is passed over without storing anything.
          reader.skipName()
          reader.skipValue()
        }
        // cod, codAvailable and codAlert stay null when absent or null, with no error.
        0 -> cod = nullableCODAdapter.fromJson(reader)
        // An explicit null for a required field throws here. A required key never seen throws only
        // after the whole object is read.
        1 -> isEnabled = booleanAdapter.fromJson(reader)
            ?: throw f_2.unexpectedNull("isEnabled", "isEnabled", reader)
        2 -> lastUpdateTime = stringAdapter.fromJson(reader)
            ?: throw f_2.unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
        3 -> codAvailable = nullableBooleanAdapter.fromJson(reader)
        4 -> codAlert = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CODPaymentOption(
        cod = cod,
        isEnabled = isEnabled ?: throw f_2.missingProperty("isEnabled",
            "isEnabled", reader),
        lastUpdateTime = lastUpdateTime ?: throw f_2.missingProperty("lastUpdateTime",
            "lastUpdatedTime", reader),
        codAvailable = codAvailable,
        codAlert = codAlert
    )
  }

  override fun toJson(writer: B_2, value_: CODPaymentOption?) {
    // A null value is rejected rather than written, and the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, even when its property is null.
    writer.name("accountDetails")
    nullableCODAdapter.toJson(writer, value_.cod)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("lastUpdatedTime")
    stringAdapter.toJson(writer, value_.lastUpdateTime)
    writer.name("codAvailable")
    nullableBooleanAdapter.toJson(writer, value_.codAvailable)
    writer.name("codAlert")
    nullableIntAdapter.toJson(writer, value_.codAlert)
    writer.endObject()
  }

  /**
   * A capacity of 38 is the exact result length: 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CODPaymentOption").append(')') }
}
