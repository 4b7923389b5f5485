/*
 * Converts MarketingHistory to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves one adapter per value type from the given Moshi instance, and fromJson and
 * toJson reuse them on every call. Reading collects each known key into a nullable local and
 * builds the object only after the JSON object closes, so the order of keys in the input does not
 * matter. Writing emits the four keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MarketingHistoryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MarketingHistory>() {
    /**
     * The position of each name in this list is the number selectName returns, so it must match
     * the when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date",
            "credits_purchased_via_orders", "credits_spent", "new_resellers_joined")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "date")
    /**
     * Shared by both float fields.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "credits_purchased_via_orders")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "new_resellers_joined")

    /**
     * 38 is the exact length: 21 characters for the prefix, 16 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MarketingHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketingHistory {
        reader.beginObject()
        var date: String? = null
        var credits_purchased_via_orders: Float? = null
        var credits_spent: Float? = null
        var new_resellers_joined: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a key that appears twice keeps its
                // last value.
                0 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date",
                        "date", reader)
                1 -> credits_purchased_via_orders = floatAdapter.fromJson(reader) ?:
                    throw unexpectedNull("credits_purchased_via_orders",
                            "credits_purchased_via_orders", reader)
                2 -> credits_spent = floatAdapter.fromJson(reader) ?:
                    throw unexpectedNull("credits_spent", "credits_spent", reader)
                3 -> new_resellers_joined = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("new_resellers_joined",
                            "new_resellers_joined", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required: any key that never appeared leaves its local null, which
        // throws missingProperty here.
        return MarketingHistory(
                date = date ?: throw missingProperty("date", "date", reader),
                credits_purchased_via_orders = credits_purchased_via_orders ?:
                throw missingProperty("credits_purchased_via_orders",
                        "credits_purchased_via_orders", reader),
                credits_spent = credits_spent ?: throw missingProperty("credits_spent",
                        "credits_spent", reader),
                new_resellers_joined = new_resellers_joined ?:
                throw missingProperty("new_resellers_joined", "new_resellers_joined", reader)
        )
    }

    /**
     * A null value throws instead of being written as a JSON null, so callers need a nullSafe
     * wrapper for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: MarketingHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("credits_purchased_via_orders")
        floatAdapter.toJson(writer, value.credits_purchased_via_orders)
        writer.name("credits_spent")
        floatAdapter.toJson(writer, value.credits_spent)
        writer.name("new_resellers_joined")
        intAdapter.toJson(writer, value.new_resellers_joined)
        writer.endObject()
    }
}
