/*
 * Converts MarketingPopUp to and from JSON with Moshi's streaming API. A single Int adapter,
 * resolved once from the given Moshi instance, handles all five fields in both directions.
 * fromJson gathers values into nullable locals in whatever order the keys arrive, skips unknown
 * keys, and constructs the object only after the closing brace. toJson writes the five keys in a
 * fixed order.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MarketingPopUpJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MarketingPopUp>() {
    /**
     * The index of each name here is what selectName returns, matching the when branches 0 to 4,
     * so adding a field means extending both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_new_resellers",
            "new_resellers_browsed", "new_resellers_liked", "new_resellers_shared",
            "new_resellers_orders_placed")

    /**
     * Reused for every field, since all five are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total_new_resellers")

    /**
     * 36 equals 21 characters of prefix, 14 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MarketingPopUp").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketingPopUp {
        reader.beginObject()
        var total_new_resellers: Int? = null
        var new_resellers_browsed: Int? = null
        var new_resellers_liked: Int? = null
        var new_resellers_shared: Int? = null
        var new_resellers_orders_placed: Int? = null
        // Loops until the current object has no more names, and skipValue skips a value under an
        // unknown key whole, including nested content.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails immediately with
                // unexpectedNull rather than being treated as absent.
                0 -> total_new_resellers = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("total_new_resellers",
                            "total_new_resellers", reader)
                1 -> new_resellers_browsed = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("new_resellers_browsed",
                            "new_resellers_browsed", reader)
                2 -> new_resellers_liked = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("new_resellers_liked", "new_resellers_liked", reader)
                3 -> new_resellers_shared = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("new_resellers_shared",
                            "new_resellers_shared", reader)
                4 -> new_resellers_orders_placed = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("new_resellers_orders_placed",
                            "new_resellers_orders_placed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required, so a key missing from the input leaves its local null and
        // throws missingProperty. For example, an object with only total_new_resellers fails on
        // new_resellers_browsed, the first missing argument checked.
        return MarketingPopUp(
                total_new_resellers = total_new_resellers ?:
                throw missingProperty("total_new_resellers", "total_new_resellers",
                        reader),
                new_resellers_browsed = new_resellers_browsed ?:
                throw missingProperty("new_resellers_browsed", "new_resellers_browsed",
                        reader),
                new_resellers_liked = new_resellers_liked ?:
                throw missingProperty("new_resellers_liked", "new_resellers_liked",
                        reader),
                new_resellers_shared = new_resellers_shared ?:
                throw missingProperty("new_resellers_shared", "new_resellers_shared",
                        reader),
                new_resellers_orders_placed = new_resellers_orders_placed ?:
                throw missingProperty("new_resellers_orders_placed",
                        "new_resellers_orders_placed", reader)
        )
    }

    /**
     * Throws on null input, so nullable values must go through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: MarketingPopUp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("total_new_resellers")
        intAdapter.toJson(writer, value.total_new_resellers)
        writer.name("new_resellers_browsed")
        intAdapter.toJson(writer, value.new_resellers_browsed)
        writer.name("new_resellers_liked")
        intAdapter.toJson(writer, value.new_resellers_liked)
        writer.name("new_resellers_shared")
        intAdapter.toJson(writer, value.new_resellers_shared)
        writer.name("new_resellers_orders_placed")
        intAdapter.toJson(writer, value.new_resellers_orders_placed)
        writer.endObject()
    }
}
