/*
 * Converts FilterCriteria to and from a JSON object whose three keys each hold a list of Criteria.
 * A single list adapter from Moshi serves all three fields. The options table lets selectName turn
 * each key into an index, and fromJson switches on that index. Reading gathers the lists into
 * locals, skips unknown keys and builds the object only after endObject. Writing emits the three
 * keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<FilterCriteria>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is punchedBy, 1 is
   * paymentMode and 2 is orderStatus, so reordering these names silently swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("punchedBy", "paymentMode",
      "orderStatus")

  /**
   * One adapter is shared because all three properties are List<Criteria>; the field name passed
   * is only a label for this lookup, not a restriction to punchedBy.
   */
  private val mutableListOfCriteriaAdapter: JsonAdapter<List<Criteria>> =
      moshi.adapter<List<Criteria>>(Types.newParameterizedType(List::class.java,
      Criteria::class.java), emptySet(), "punchedBy")

  override fun toString(): String = "GeneratedJsonAdapter(FilterCriteria)"

  override fun fromJson(reader: JsonReader): FilterCriteria {
    reader.beginObject()
    var punchedBy: List<Criteria>? = null
    var paymentMode: List<Criteria>? = null
    var orderStatus: List<Criteria>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails here with a JsonDataException
        // naming the key. If a key appears twice, the later value overwrites the earlier one.
        0 -> punchedBy = mutableListOfCriteriaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("punchedBy", "punchedBy", reader)
        1 -> paymentMode = mutableListOfCriteriaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMode", "paymentMode", reader)
        2 -> orderStatus = mutableListOfCriteriaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderStatus", "orderStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue its whole
          // value, nested arrays or objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent, rather than null, is caught only here, once the whole object is read;
    // for example {"punchedBy":[],"paymentMode":[]} fails on orderStatus.
    return FilterCriteria(
        punchedBy = punchedBy ?: throw Util.missingProperty("punchedBy", "punchedBy", reader),
        paymentMode = paymentMode ?: throw Util.missingProperty("paymentMode", "paymentMode",
            reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterCriteria?) {
    if (value_ == null) {
      // Nulls are rejected instead of written as JSON null, so callers that may pass null need the
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("punchedBy")
    mutableListOfCriteriaAdapter.toJson(writer, value_.punchedBy)
    writer.name("paymentMode")
    mutableListOfCriteriaAdapter.toJson(writer, value_.paymentMode)
    writer.name("orderStatus")
    mutableListOfCriteriaAdapter.toJson(writer, value_.orderStatus)
    writer.endObject()
  }
}
