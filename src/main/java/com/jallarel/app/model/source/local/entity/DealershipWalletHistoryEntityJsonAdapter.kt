/*
 * Converts DealershipWalletHistoryEntity to and from a JSON object with four required keys.
 * fromJson gathers each key into a nullable local and builds the entity only once the object
 * closes, so a JSON null fails at once while a missing key fails at the end. toJson writes the
 * four keys in a fixed order through per-type adapters that are shared between fields.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealershipWalletHistoryEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealershipWalletHistoryEntity>() {
  /**
   * The index order here is what the when branches below match on: amount 0, date 1, narration 2,
   * isCredit 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "date", "narration",
      "isCredit")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "amount")

  /**
   * Used for both date and narration.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isCredit")

  /**
   * Capacity 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DealershipWalletHistoryEntity").append(')') }

  public override fun fromJson(reader: JsonReader): DealershipWalletHistoryEntity {
    var amount: Float? = null
    var date: String? = null
    var narration: String? = null
    var isCredit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
          "amount", reader)
        }
        1 -> {
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
          reader)
        }
        2 -> {
          narration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("narration",
          "narration", reader)
        }
        3 -> {
          isCredit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCredit",
          "isCredit", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so an object lacking both amount and date
    // reports amount.
    return DealershipWalletHistoryEntity(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        narration = narration ?: throw Util.missingProperty("narration", "narration", reader),
        isCredit = isCredit ?: throw Util.missingProperty("isCredit", "isCredit", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DealershipWalletHistoryEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("narration")
    stringAdapter.toJson(writer, value.narration)
    writer.name("isCredit")
    booleanAdapter.toJson(writer, value.isCredit)
    writer.endObject()
  }
}
