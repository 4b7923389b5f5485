/*
 * Converts an Order to and from a JSON object with Moshi, handing each property to a Moshi adapter
 * for its type. toJson writes the eight keys in a fixed order. fromJson matches each key to its
 * index in options and keeps the values in locals. It records in mask0 which defaultable
 * constructor arguments appeared, then builds the Order either directly or through the synthetic
 * defaults constructor, which is cached in constructorRef. orderPricing is not a constructor
 * argument, so it is assigned as a property once the object exists.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering or inserting a name means renumbering the when branches. The JSON key
     * "addressInfo" feeds the address property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "addressInfo", "uplineOrder", "downlineOrder", "trackingDetails",
            "edd", "sellerPhone", "leafOrderId", "orderPricing")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
            emptySet(), "address")

    private val nullableUplineOrderAdapter: JsonAdapter<UplineOrder?> =
            moshi.adapter(UplineOrder::class.java, emptySet(), "uplineOrder")

    private val nullableDownlineOrderAdapter: JsonAdapter<DownlineOrder?> =
            moshi.adapter(DownlineOrder::class.java, emptySet(), "downlineOrder")

    private val nullableTrackingDetailsAdapter: JsonAdapter<TrackingDetails?> =
            moshi.adapter(TrackingDetails::class.java, emptySet(), "trackingDetails")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "edd")

    /**
     * javaObjectType gives a boxed Long adapter, so sellerPhone can be null, unlike the primitive
     * Int adapter used for leafOrderId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "sellerPhone")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "leafOrderId")

    private val nullableOrderPricingDataAdapter: JsonAdapter<OrderPricingData?> =
            moshi.adapter(OrderPricingData::class.java, emptySet(), "orderPricing")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Order)"

    /**
     * A null Order is rejected rather than written as JSON null; callers wanting null support wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Order?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressInfo")
        addressAdapter.toJson(writer, value.address)
        writer.name("uplineOrder")
        nullableUplineOrderAdapter.toJson(writer, value.uplineOrder)
        writer.name("downlineOrder")
        nullableDownlineOrderAdapter.toJson(writer, value.downlineOrder)
        writer.name("trackingDetails")
        nullableTrackingDetailsAdapter.toJson(writer, value.trackingDetails)
        writer.name("edd")
        nullableStringAdapter.toJson(writer, value.edd)
        writer.name("sellerPhone")
        nullableLongAdapter.toJson(writer, value.sellerPhone)
        writer.name("leafOrderId")
        intAdapter.toJson(writer, value.leafOrderId)
        writer.name("orderPricing")
        nullableOrderPricingDataAdapter.toJson(writer, value.orderPricing)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Order {
        var address: Address? = null
        // Bits still set mark constructor parameters left to their default values
        var mask0 = -0x1
        var uplineOrder: UplineOrder? = null
        var downlineOrder: DownlineOrder? = null
        var trackingDetails: TrackingDetails? = null
        var edd: String? = null
        var sellerPhone: Long? = null
        // Boxed so that a missing key stays null and can be reported as a missing property after
        // the loop.
        var leafOrderId: Int? = null
        var orderPricing: OrderPricingData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including any nested object or
                    // array, must be consumed before the next name can be read.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for addressInfo fails at once, while an absent key fails
                    // later as a missing property.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "addressInfo", reader)
                }
                1 -> {
                    uplineOrder = nullableUplineOrderAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed to the constructor instead of the parameter's default.
                    mask0 = mask0 and -0x3
                }
                2 -> {
                    downlineOrder = nullableDownlineOrderAdapter.fromJson(reader)
                    mask0 = mask0 and -0x5
                }
                3 -> {
                    trackingDetails = nullableTrackingDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and -0x9
                }
                4 -> {
                    edd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x11
                }
                5 -> {
                    sellerPhone = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -0x21
                }
                6 -> {
                    leafOrderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leafOrderId", "leafOrderId", reader)
                }
                // No mask bit is cleared because orderPricing is set after construction, not
                // passed to the constructor.
                7 -> orderPricing = nullableOrderPricingDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -0x3f is -1 with bits 1 to 5 cleared, which happens only when all five defaultable keys
        // appeared. If only uplineOrder appeared, mask0 is -0x3, so the reflective path runs and
        // bits 2 to 5 make the constructor use defaults.
        val order = if (mask0 == -0x3f) {
            // All parameters with defaults are set, invoke the constructor directly
            Order(address = address ?: throw Util.missingProperty("address", "addressInfo", reader),
                    uplineOrder = uplineOrder,
                    downlineOrder = downlineOrder,
                    trackingDetails = trackingDetails,
                    edd = edd,
                    sellerPhone = sellerPhone,
                    leafOrderId = leafOrderId ?: throw Util.missingProperty("leafOrderId",
                            "leafOrderId", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                Order::class.java.getDeclaredConstructor(Address::class.java,
                    UplineOrder::class.java, DownlineOrder::class.java, TrackingDetails::class.java,
                    String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments are the seven values in parameter order, then mask0 (the second Int in the
            // lookup signature), then null for the marker parameter.
            localConstructor.newInstance(
                    address ?: throw Util.missingProperty("address", "addressInfo", reader),
                    uplineOrder,
                    downlineOrder,
                    trackingDetails,
                    edd,
                    sellerPhone,
                    leafOrderId ?: throw Util.missingProperty("leafOrderId", "leafOrderId", reader),
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
        // The assignment runs even when the key was absent, which leaves orderPricing null in that
        // case.
        order.orderPricing = orderPricing
        return order
    }
}
