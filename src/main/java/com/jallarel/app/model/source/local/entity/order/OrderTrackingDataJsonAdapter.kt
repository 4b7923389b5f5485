/*
 * Converts between JSON objects and OrderTrackingData using Moshi adapters for the int, the list
 * of tracking entries and the boolean. fromJson collects the three keys in any order, skipping
 * unknown ones, and then builds the object with the primary constructor. toJson writes all three
 * keys back.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OrderTrackingDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderTrackingData>() {

    private val options = JsonReader.Options.of("orderId", "orderTracking", "returnEnabled")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderId")


    private val listOfOrderTrackingDataListAdapter =
        moshi.adapter<List<OrderTrackingDataList>>(
            Types.newParameterizedType(
                List::class.java,
                OrderTrackingDataList::class.java
            ), emptySet(), "orderTracking"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "returnEnabled")

    override fun fromJson(reader: JsonReader): OrderTrackingData {
        var orderId: Int? = null
        var orderTracking: List<OrderTrackingDataList>? = null
        // An absent returnEnabled yields false, while an explicit null throws in its branch below.
        var returnEnabled = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any of the three keys set to JSON null throws unexpectedNull, and a repeated key
                // keeps its last value.
                0 -> orderId = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("orderId", "orderId", reader)

                // Each list element is converted by whatever adapter Moshi supplies for
                // OrderTrackingDataList.
                1 -> orderTracking = listOfOrderTrackingDataListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("orderTracking", "orderTracking", reader)

                2 -> returnEnabled = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("returnEnabled", "returnEnabled", reader)
            }
        }

        reader.endObject()
        // An absent orderId or orderTracking throws missingProperty. Every argument is passed, so
        // the class's own default for returnEnabled is never used here.
        return OrderTrackingData(
            orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
            orderTracking = orderTracking
                ?: throw missingProperty("orderTracking", "orderTracking", reader),
            returnEnabled = returnEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderTrackingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderId")
        intAdapter.toJson(writer, value_.orderId)
        writer.name("orderTracking")
        listOfOrderTrackingDataListAdapter.toJson(writer, value_.orderTracking)
        writer.name("returnEnabled")
        booleanAdapter.toJson(writer, value_.returnEnabled)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("OrderTrackingData").append(')')
        }
}
