/*
 * Reads and writes OrderFilterEntity as a JSON object with the keys orderFilterId, orderFilterIcon
 * and orderFilterText. Moshi supplies an Int delegate and a String delegate at construction.
 * fromJson collects the three values in any key order and constructs the entity after endObject,
 * while toJson emits the keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderFilterEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderFilterEntity>() {

    /**
     * Positions 0, 1 and 2 in this list must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderFilterId",
        "orderFilterIcon",
        "orderFilterText"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderFilterId")

    /**
     * This one String delegate is shared by both the icon field and the text field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderFilterIcon")

    override fun toString() = "GeneratedJsonAdapter(OrderFilterEntity)"

    override fun fromJson(reader: JsonReader): OrderFilterEntity {
        reader.beginObject()
        var orderFilterId: Int? = null
        var orderFilterIcon: String? = null
        var orderFilterText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws at once. For example {"orderFilterId":null,...}
                // fails before the remaining keys are read.
                0 -> orderFilterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderFilterId", "orderFilterId", reader)
                1 -> orderFilterIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderFilterIcon", "orderFilterIcon", reader
                )
                2 -> orderFilterText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderFilterText", "orderFilterText", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value still null here was never present in the object. An empty object {} therefore
        // fails on orderFilterId first.
        return OrderFilterEntity(
            orderFilterId = orderFilterId
                ?: throw Util.missingProperty("orderFilterId", "orderFilterId", reader),
            orderFilterIcon = orderFilterIcon ?: throw Util.missingProperty("orderFilterIcon", "orderFilterIcon", reader
            ),
            orderFilterText = orderFilterText ?: throw Util.missingProperty("orderFilterText", "orderFilterText", reader
            )
        )
    }

    /**
     * A null entity is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OrderFilterEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderFilterId")
        intAdapter.toJson(writer, value_.orderFilterId)
        writer.name("orderFilterIcon")
        stringAdapter.toJson(writer, value_.orderFilterIcon)
        writer.name("orderFilterText")
        stringAdapter.toJson(writer, value_.orderFilterText)
        writer.endObject()
    }
}
