/*
 * Converts CodDepositData to and from JSON through Moshi. Every property is nullable, so a missing
 * or null key simply leaves that property null. The constructor is then called directly, with no
 * default mask or reflection. toJson writes all five keys in the options order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodDepositDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CodDepositData>() {
  /**
   * Positions 0 to 4 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "rtoPercentage",
      "averageRtoPercentage", "userId", "type")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null, and both amount
   * and userId share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "amount")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rtoPercentage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * 36 is the exact length of the text built.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CodDepositData").append(')')
  }

  override fun fromJson(reader: JsonReader): CodDepositData {
    var amount: Int? = null
    var rtoPercentage: Float? = null
    var averageRtoPercentage: Float? = null
    var userId: Int? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key replaces the earlier value. For an unrecognised key both the name and the
      // value are skipped, so reading stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> amount = nullableIntAdapter.fromJson(reader)
        1 -> rtoPercentage = nullableFloatAdapter.fromJson(reader)
        2 -> averageRtoPercentage = nullableFloatAdapter.fromJson(reader)
        3 -> userId = nullableIntAdapter.fromJson(reader)
        4 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CodDepositData(
        amount = amount,
        rtoPercentage = rtoPercentage,
        averageRtoPercentage = averageRtoPercentage,
        userId = userId,
        type = type
        )
  }

  /**
   * A null property is handed to its nullable adapter rather than left out.
   */
  override fun toJson(writer: JsonWriter, value_: CodDepositData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("rtoPercentage")
    nullableFloatAdapter.toJson(writer, value_.rtoPercentage)
    writer.name("averageRtoPercentage")
    nullableFloatAdapter.toJson(writer, value_.averageRtoPercentage)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
