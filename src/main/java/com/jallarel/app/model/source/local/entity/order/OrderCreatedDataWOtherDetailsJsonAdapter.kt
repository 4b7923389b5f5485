/*
 * Converts OrderCreatedDataWOtherDetails to and from a JSON object with the keys orderStatus,
 * productDetails, orderCreatedData and isMosix. The constructor asks the given Moshi for one
 * delegate adapter per field type, and fromJson and toJson pass each key's value through its
 * delegate. Reading fills nullable locals in whatever key order the JSON uses and builds the
 * object only after the closing brace. So a key that is absent or explicitly null throws instead
 * of producing a partial object.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderCreatedDataWOtherDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderCreatedDataWOtherDetails>() {

    /**
     * The order of these names fixes the indexes selectName returns in fromJson, from 0 for
     * orderStatus to 3 for isMosix. Reordering this list without changing the when branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderStatus",
        "productDetails",
        "orderCreatedData",
        "isMosix"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "orderStatus")

    /**
     * Types.newParameterizedType keeps the ShoppingCart element type, which a plain List class
     * token would lose to erasure.
     */
    private val listOfShoppingCartAdapter: JsonAdapter<List<ShoppingCart>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShoppingCart::class.java),
            emptySet(), "productDetails")

    private val orderCreatedDataAdapter: JsonAdapter<OrderCreatedData> = moshi.adapter(
        OrderCreatedData::class.java, emptySet(),
        "orderCreatedData")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isMosix")

    override fun toString() = "GeneratedJsonAdapter(OrderCreatedDataWOtherDetails)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): OrderCreatedDataWOtherDetails {
        reader.beginObject()
        var orderStatus: Int? = null
        var productDetails: List<ShoppingCart>? = null
        var orderCreatedData: OrderCreatedData? = null
        var isMosix: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, for example an extra "note" key,
            // and the -1 branch then drops that key and its value.
            when (reader.selectName(options)) {
                0 -> orderStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
                1 -> productDetails = listOfShoppingCartAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("productDetails", "productDetails", reader)
                2 -> orderCreatedData = orderCreatedDataAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("orderCreatedData", "orderCreatedData", reader)
                3 -> isMosix = booleanAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("isMosix", "isMosix", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key read with a JSON null has already thrown above, so a null here means the key never
        // appeared. The first such field in this order is the one reported.
        return OrderCreatedDataWOtherDetails(
            orderStatus = orderStatus ?:  throw Util.missingProperty("orderStatus", "orderStatus", reader),
            productDetails = productDetails ?:  throw Util.missingProperty("productDetails", "productDetails", reader),
            orderCreatedData = orderCreatedData ?:  throw Util.missingProperty("orderCreatedData", "orderCreatedData", reader),
            isMosix = isMosix ?:  throw Util.missingProperty("isMosix", "isMosix", reader)
        )
    }

    /**
     * The output always has all four keys in this fixed order, whatever order they had when read.
     */
    override fun toJson(writer: JsonWriter, value_: OrderCreatedDataWOtherDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderStatus")
        intAdapter.toJson(writer, value_.orderStatus)
        writer.name("productDetails")
        listOfShoppingCartAdapter.toJson(writer, value_.productDetails)
        writer.name("orderCreatedData")
        orderCreatedDataAdapter.toJson(writer, value_.orderCreatedData)
        writer.name("isMosix")
        booleanAdapter.toJson(writer, value_.isMosix)
        writer.endObject()
    }
}
