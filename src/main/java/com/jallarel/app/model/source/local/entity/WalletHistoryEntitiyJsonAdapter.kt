/*
 * Converts WalletHistoryEntitiy values to and from JSON objects through Moshi's streaming reader
 * and writer, with one delegate adapter per value type: float, string and boolean. fromJson
 * matches names against a fixed options table, stores each value in a local nullable slot and
 * builds the entity only after the object closes and all five slots are set. toJson writes all
 * five properties in fixed order. Explicit nulls, missing properties and a null argument to toJson
 * all throw.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class WalletHistoryEntitiyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletHistoryEntitiy>() {
  /**
   * Name order fixes the selectName indexes used by the branches below; "isCredit" is 3 and
   * "isLocked" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "date", "narration",
      "isCredit", "isLocked")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * Shared by isCredit and isLocked, just as the string adapter is shared by date and narration.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCredit")

  /**
   * Capacity 42 is the exact result length: 21 prefix characters, 20 for "WalletHistoryEntitiy"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WalletHistoryEntitiy").append(')') }

  public override fun fromJson(reader: JsonReader): WalletHistoryEntitiy {
    // Slots are nullable so that null can mark an absent property, since 0.0 and false are
    // legitimate values.
    var amount: Float? = null
    var date: String? = null
    var narration: String? = null
    var isCredit: Boolean? = null
    var isLocked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws immediately; a duplicate "amount" overwrites the earlier
        // value.
        0 -> {
          // amount
          amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          // date
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }
        2 -> {
          // narration
          narration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("narration",
              "narration", reader)
        }
        3 -> {
          // isCredit
          isCredit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCredit",
              "isCredit", reader)
        }
        4 -> {
          // isLocked
          isLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocked",
              "isLocked", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed the unknown name; skipValue now drops its entire value, however
          // deeply nested.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object before
    // construction.
    reader.endObject()
    // Any property never seen throws missingProperty here; an entry without "isLocked" fails even
    // when the other four are valid.
    return WalletHistoryEntitiy(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        narration = narration ?: throw Util.missingProperty("narration", "narration", reader),
        isCredit = isCredit ?: throw Util.missingProperty("isCredit", "isCredit", reader),
        isLocked = isLocked ?: throw Util.missingProperty("isLocked", "isLocked", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WalletHistoryEntitiy?) {
    // A null entity cannot be written directly; nullSafe() lets a wrapper write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("narration")
    stringAdapter.toJson(writer, value_.narration)
    writer.name("isCredit")
    booleanAdapter.toJson(writer, value_.isCredit)
    writer.name("isLocked")
    booleanAdapter.toJson(writer, value_.isLocked)
    writer.endObject()
  }
}
