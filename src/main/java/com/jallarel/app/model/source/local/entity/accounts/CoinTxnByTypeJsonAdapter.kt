/*
 * Reads and writes CoinTxnByType as a JSON object with the keys "txnType", "amount" and
 * "totalCount". A single Int adapter fetched from Moshi at construction handles all three fields.
 * fromJson gathers values by key in any order, skips unknown keys, and constructs the object once
 * the JSON object ends, throwing when a key is missing or explicitly null. toJson writes the three
 * keys in a fixed order, and CoinHistoryEntityJsonAdapter uses the same shape for each element of
 * txnList.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CoinTxnByTypeJsonAdapter(moshi: Moshi) : JsonAdapter<CoinTxnByType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("txnType", "amount", "totalCount")

  /**
   * The "txnType" label is only descriptive; this one adapter serves amount and totalCount as
   * well.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "txnType")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CoinTxnByType").append(')') }

  override fun fromJson(reader: JsonReader): CoinTxnByType {
    var txnType: Int? = null
    var amount: Int? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order in options: 0 txnType, 1 amount, 2 totalCount; -1 covers
      // any other name.
      when (reader.selectName(options)) {
        0 -> {
            txnType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnType", "txnType",
                reader)
        }
        1 -> {
            amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                reader)
        }
        2 -> {
            totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
                "totalCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"txnType":2,"amount":10,"totalCount":4} yields CoinTxnByType(2, 10, 4); leaving
    // out any of the three keys throws missingProperty for it.
    return CoinTxnByType(
        txnType = txnType ?: throw Util.missingProperty("txnType", "txnType", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoinTxnByType?) {
    // Null input is rejected; callers that need nulls must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("txnType")
    intAdapter.toJson(writer, value_.txnType)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
