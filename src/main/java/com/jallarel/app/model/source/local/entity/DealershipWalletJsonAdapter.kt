/*
 * Converts DealershipWallet to and from a JSON object keyed reduceAmount, typeOfDealership and
 * walletBalance. fromJson stores each recognized value in a local, skips unknown keys, and builds
 * the wallet after the object ends. The two float fields must be present and non-null, while
 * typeOfDealership may be null or missing. toJson writes all three keys in that order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealershipWalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealershipWallet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reduceAmount",
      "typeOfDealership", "walletBalance")

  /**
   * Serves both float fields.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "reduceAmount")

  /**
   * Uses the boxed Int type, so a JSON null reads as Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "typeOfDealership")

  /**
   * 38 = 21 for the prefix + 16 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DealershipWallet").append(')') }

  public override fun fromJson(reader: JsonReader): DealershipWallet {
    var reduceAmount: Float? = null
    var typeOfDealership: Int? = null
    var walletBalance: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reduceAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "reduceAmount", "reduceAmount", reader)
        }
        // There is no null check: both an explicit null and an absent key leave typeOfDealership
        // null.
        1 -> typeOfDealership = nullableIntAdapter.fromJson(reader)
        2 -> {
          walletBalance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "walletBalance", "walletBalance", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"walletBalance":5} this throws for the missing reduceAmount before walletBalance
    // is checked.
    return DealershipWallet(
        reduceAmount = reduceAmount ?: throw Util.missingProperty("reduceAmount",
                "reduceAmount", reader),
        typeOfDealership = typeOfDealership,
        walletBalance = walletBalance ?: throw Util.missingProperty("walletBalance",
                "walletBalance", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DealershipWallet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reduceAmount")
    floatAdapter.toJson(writer, value.reduceAmount)
    writer.name("typeOfDealership")
    nullableIntAdapter.toJson(writer, value.typeOfDealership)
    writer.name("walletBalance")
    floatAdapter.toJson(writer, value.walletBalance)
    writer.endObject()
  }
}
