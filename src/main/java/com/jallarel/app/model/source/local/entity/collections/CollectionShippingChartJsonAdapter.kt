/*
 * Reads and writes CollectionShippingChart as a JSON object. The four nullable slots share one
 * nullable Int adapter, while for1 uses the primitive int adapter and so must be present and
 * non-null. Unknown keys are skipped, and a key that appears twice keeps its last value.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectionShippingChartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionShippingChart>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("for10plus", "for6_10", "for1", "for2",
      "for3_5")

  /**
   * Boxed Int type, so a JSON null decodes to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "for10plus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "for1")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CollectionShippingChart").append(')') 
  }

  public override fun fromJson(reader: JsonReader): CollectionShippingChart {
    var for10plus_ : Int? = null
    var for610_ : Int? = null
    var for1_ : Int? = null
    var for2_ : Int? = null
    var for35_ : Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null here leaves the slot null, the same result as an absent key.
        0 -> for10plus_ = nullableIntAdapter.fromJson(reader)
        1 -> for610_ = nullableIntAdapter.fromJson(reader)
        // for1 rejects an explicit null at once, unlike the other four slots.
        2 -> for1_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("for1", "for1", reader)
        3 -> for2_ = nullableIntAdapter.fromJson(reader)
        4 -> for35_ = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only for1 can be missing in error; for example {"for1":40} decodes with the other four slots
    // null.
    return CollectionShippingChart(
        for10plus = for10plus_,
        for610 = for610_,
        for1 = for1_ ?: throw Util.missingProperty("for1", "for1", reader),
        for2 = for2_,
        for35 = for35_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CollectionShippingChart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("for10plus")
    // Unless the writer is set to serialize nulls, Moshi drops a key whose value is null, so null
    // slots may not appear in the output.
    nullableIntAdapter.toJson(writer, value_.for10plus)
    writer.name("for6_10")
    nullableIntAdapter.toJson(writer, value_.for610)
    writer.name("for1")
    intAdapter.toJson(writer, value_.for1)
    writer.name("for2")
    nullableIntAdapter.toJson(writer, value_.for2)
    writer.name("for3_5")
    nullableIntAdapter.toJson(writer, value_.for35)
    writer.endObject()
  }
}
