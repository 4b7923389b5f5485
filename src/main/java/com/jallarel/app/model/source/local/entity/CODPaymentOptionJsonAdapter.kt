/*
 * Converts between a JSON object and CODPaymentOption, mapping accountDetails to cod and
 * lastUpdatedTime to lastUpdateTime. fromJson gathers each known key into a local nullable
 * variable and skips unknown keys. It then builds the object and throws if isEnabled or
 * lastUpdatedTime is absent or null. toJson writes the five names in a fixed order, each delegated
 * to a per-type adapter obtained from the Moshi instance at construction.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class CODPaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CODPaymentOption>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering these strings
   * requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled",
      "lastUpdatedTime", "codAvailable", "codAlert")

  private val nullableCODAdapter: JsonAdapter<COD?> =
      moshi.adapter(COD::class.java, emptySet(), "cod")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUpdateTime")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "codAvailable")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "codAlert")

  override fun fromJson(reader: JsonReader): CODPaymentOption {
    reader.beginObject()
    var cod: COD? = null
    var isEnabled: Boolean? = null
    var lastUpdateTime: String? = null
    var codAvailable: Boolean? = null
    var codAlert: Int? = null
    while (reader.hasNext()) {
      // selectName returns the matched index in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // fields are ignored rather than failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> cod = nullableCODAdapter.fromJson(reader)
        // An explicit JSON null for a non-nullable property is rejected here. For example,
        // "isEnabled": null throws unexpectedNull.
        1 -> isEnabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
        2 -> lastUpdateTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
        3 -> codAvailable = nullableBooleanAdapter.fromJson(reader)
        4 -> codAlert = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key that never appeared is still null at this point and raises missingProperty.
    // For example, {"isEnabled": true} alone fails on lastUpdatedTime.
    return CODPaymentOption(
        cod = cod,
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled",
            "isEnabled", reader),
        lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime",
            "lastUpdatedTime", reader),
        codAvailable = codAvailable,
        codAlert = codAlert
    )
  }

  override fun toJson(writer: JsonWriter, value_: CODPaymentOption?) {
    if (value_ == null) {
      // The adapter does not accept a null object itself; nullSafe() wraps it so that null is
      // written as JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
   * The capacity 38 is the exact output length: 21 for "GeneratedJsonAdapter(", 16 for
   * "CODPaymentOption" and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CODPaymentOption").append(')') }
}
