/*
 * Reads and writes NetError as a JSON object with five keys. fromJson collects values into
 * nullable locals while scanning keys in any order and skips unknown keys. It then requires error,
 * statusCode, errorType and message, and leaves amount optional. toJson emits the keys in the same
 * order as the options list.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class NetErrorJsonAdapter(
  moshi: Moshi,
): JsonAdapter<NetError>() {
  /**
   * Index order matters: selectName maps amountToAdd to 3, which the when branch assigns to
   * amount, and maps unlisted keys to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "statusCode",
      "errorType", "amountToAdd", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "error")

  /**
   * Shared by both statusCode and errorType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "statusCode")

  /**
   * Uses the boxed Integer type, so a JSON null for amountToAdd comes back as null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toJson(writer: JsonWriter, value_: NetError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    booleanAdapter.toJson(writer, value_.error)
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("errorType")
    intAdapter.toJson(writer, value_.errorType)
    writer.name("amountToAdd")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 30 is the exact length of the result: 21 prefix characters, 8 for NetError and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NetError").append(')') }

  public override fun fromJson(reader: JsonReader): NetError {
    var error_: Boolean? = null
    var statusCode_: Int? = null
    var errorType_: Int? = null
    var amount_: Int? = null
    var message_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error_ = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("error", "error", reader)
        1 -> statusCode_ = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("statusCode", "statusCode", reader)
        2 -> errorType_ = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("errorType", "errorType", reader)
        // There is no null check, so a null amountToAdd and an absent one both leave amount null.
        3 -> amount_ = nullableIntAdapter.fromJson(reader)
        4 -> message_ = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"error":true,"statusCode":400,"errorType":2,"message":"x"} builds a NetError
    // with a null amount, while leaving out message throws the missingProperty exception.
    return NetError(
        error = error_ ?: throw missingProperty("error", "error", reader),
        statusCode = statusCode_ ?: throw missingProperty("statusCode", "statusCode", reader),
        errorType = errorType_ ?: throw missingProperty("errorType", "errorType", reader),
        amount = amount_,
        message = message_ ?: throw missingProperty("message", "message", reader)
    )
  }
}
