/*
 * Converts CoinHistoryEntity to and from a JSON object with the keys "date", "txnList" and
 * "coinBalDiff". Moshi adapters are obtained once per field type at construction. fromJson matches
 * each key by its index in options, hands the value to the adapter for that type, and builds the
 * entity only after the whole object is read, so keys may arrive in any order. toJson writes the
 * three keys in a fixed order, with the nested list going through the adapter Moshi returns for
 * List<CoinTxnByType>.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class CoinHistoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CoinHistoryEntity>() {
  /**
   * The index of each name here is what the when branches in fromJson match on: 0 is date, 1
   * txnList, 2 coinBalDiff, so reordering these names without the branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "txnList", "coinBalDiff")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val listOfCoinTxnByTypeAdapter: JsonAdapter<List<CoinTxnByType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoinTxnByType::class.java),
      emptySet(), "txnList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "coinBalDiff")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CoinHistoryEntity").append(')') }

  override fun fromJson(reader: JsonReader): CoinHistoryEntity {
    // Each local starts null, so a value still null after the loop means the key was absent, and
    // that is reported as a missing property rather than filled with a default.
    var date: String? = null
    var txnList: List<CoinTxnByType>? = null
    var coinBalDiff: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a name listed in options, or -1 for any other name; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a present key throws unexpectedNull instead of being stored, since
            // the entity's properties are non-null.
            date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                reader)
        }
        1 -> {
            txnList = listOfCoinTxnByTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnList",
                "txnList", reader)
        }
        2 -> {
            coinBalDiff = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinBalDiff",
                "coinBalDiff", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue moves past the ignored value, including a whole nested object or array, so
          // the next hasNext starts at the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"date":"x","txnList":[]} reaches here with coinBalDiff still null and throws
    // missingProperty for coinBalDiff.
    return CoinHistoryEntity(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        txnList = txnList ?: throw Util.missingProperty("txnList", "txnList", reader),
        coinBalDiff = coinBalDiff ?: throw Util.missingProperty("coinBalDiff", "coinBalDiff", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoinHistoryEntity?) {
    // Null input is rejected here; callers that need nulls must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("txnList")
    listOfCoinTxnByTypeAdapter.toJson(writer, value_.txnList)
    writer.name("coinBalDiff")
    intAdapter.toJson(writer, value_.coinBalDiff)
    writer.endObject()
  }
}
