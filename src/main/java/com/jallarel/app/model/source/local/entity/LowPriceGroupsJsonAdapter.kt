/*
 * Converts LowPriceGroups to and from JSON objects with Moshi. One shared string adapter and one
 * int adapter, built once from the Moshi instance, do every value read and write. fromJson
 * collects each known key into a nullable local and builds the object only after the closing
 * brace, so all five fields are required. toJson writes all five keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class LowPriceGroupsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LowPriceGroups>() {
    /**
     * selectName returns an index into this list, so the when branches 0 to 4 below must keep this
     * order; for example the key "bottomText" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "minPrice", "imageUrl",
            "bottomText", "maxPrice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Shared by minPrice and maxPrice.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "minPrice")

    /**
     * Capacity 36 is the exact length of the text built here: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LowPriceGroups").append(')')
    }

    override fun fromJson(reader: JsonReader): LowPriceGroups {
        // Locals start as null so that a key missing from the input can be told apart from one
        // that was read; Int? is needed because a plain Int has no unset value.
        var title: String? = null
        var minPrice: Int? = null
        var imageUrl: String? = null
        var bottomText: String? = null
        var maxPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null value is rejected at once; if a key repeats, the
                // later value overwrites the earlier one.
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> minPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minPrice", "minPrice", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                3 -> bottomText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bottomText", "bottomText", reader)
                4 -> maxPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxPrice", "maxPrice", reader)
            }
        }
        // Runs once hasNext returns false, consuming the closing brace before the object is built.
        reader.endObject()
        // Any key that never appeared throws a missing-property error rather than falling back to
        // a default; for example, input without maxPrice fails here even when the other four keys
        // are set.
        return LowPriceGroups(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                minPrice = minPrice ?: throw Util.missingProperty("minPrice", "minPrice", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                bottomText = bottomText ?: throw Util.missingProperty("bottomText", "bottomText", reader),
                maxPrice = maxPrice ?: throw Util.missingProperty("maxPrice", "maxPrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LowPriceGroups?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("minPrice")
        intAdapter.toJson(writer, value_.minPrice)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("bottomText")
        stringAdapter.toJson(writer, value_.bottomText)
        writer.name("maxPrice")
        intAdapter.toJson(writer, value_.maxPrice)
        writer.endObject()
    }
}
