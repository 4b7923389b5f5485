/*
 * Reads and writes OrderTrackingDataList as a JSON object for Moshi. fromJson matches each key
 * against options, stores the value in a local and clears that key's bit in mask; unknown keys are
 * skipped. When all eight keys were read it calls the primary constructor. Otherwise it fetches
 * the Kotlin default-arguments constructor by reflection, caches it in constructorRef and passes
 * mask so unread properties take their defaults. toJson writes every property under the same keys
 * in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTrackingDataListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderTrackingDataList>() {

    /**
     * Filled on the first read that misses a key; Volatile lets other threads see it, and two
     * threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderTrackingDataList>? = null

    /**
     * A key's index here is both its when branch in fromJson and its mask bit, 1 shl index, so
     * this order must not change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subText",
        "date",
        "orderStatus",
        "isCompleted",
        "isCod",
        "orderType",
        "courierPartner",
        "location",
    )

    /**
     * One String adapter serves all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subText",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isComplete",
    )

    /**
     * Capacity 43 is the exact length: 21 for GeneratedJsonAdapter(, 21 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OrderTrackingDataList").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderTrackingDataList {
        reader.beginObject()

        var subText: String? = null
        var date: String? = null
        var orderStatus: String? = null
        // Booleans start false like the declared defaults, but mask, not this value, decides
        // whether the default applies.
        var isComplete: Boolean? = false
        var isCod: Boolean? = false
        var orderType: String? = null
        var courierPartner: String? = null
        var location: String? = null
        // Each cleared bit marks a property that was read; the rest take their defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws, naming the property and then the key; a
                    // missing key leaves its bit set so the default applies.
                    subText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subText",
                        "subText",
                        reader,
                    )
                    // Clears bit 0, so mask goes from -1 to -2.
                    mask = mask and (1.inv())
                }
                1 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader,
                    )
                    mask = mask and (2.inv())
                }
                2 -> {
                    orderStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderStatus",
                        "orderStatus",
                        reader,
                    )
                    mask = mask and (4.inv())
                }
                3 -> {
                    // Property isComplete is read from the JSON key isCompleted.
                    isComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isComplete",
                        "isCompleted",
                        reader,
                    )
                    mask = mask and (8.inv())
                }
                4 -> {
                    isCod = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCod",
                        "isCod",
                        reader,
                    )
                    mask = mask and (16.inv())
                }
                5 -> {
                    orderType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderType",
                        "orderType",
                        reader,
                    )
                    mask = mask and (32.inv())
                }
                6 -> {
                    courierPartner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "courierPartner",
                        "courierPartner",
                        reader,
                    )
                    mask = mask and (64.inv())
                }
                7 -> {
                    location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "location",
                        "location",
                        reader,
                    )
                    // With all eight keys read, bits 0 to 7 are cleared, leaving mask at -256.
                    mask = mask and (128.inv())
                }
            }
        }

        reader.endObject()

        // 0xFF.inv() is -256, reached only when every key was present, so each local holds a
        // non-null value for the casts.
        if (mask == 0xFF.inv()) {
            return OrderTrackingDataList(
                subText = subText as String,
                date = date as String,
                orderStatus = orderStatus as String,
                isComplete = isComplete!!,
                isCod = isCod!!,
                orderType = orderType as String,
                courierPartner = courierPartner as String,
                location = location as String,
            )
        }

        // Example: JSON lacking only date leaves bit 1 set, so mask is -254. The synthetic
        // constructor takes the eight values, the mask and a marker, and each set bit makes its
        // parameter take the default, so date becomes an empty string.
        val ctor: Constructor<OrderTrackingDataList> = constructorRef ?: run {
            val localCtor =
                OrderTrackingDataList::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localCtor
        }

        // The final null fills the marker parameter; values whose bits are set are ignored.
        val instance = ctor.newInstance(
            subText,
            date,
            orderStatus,
            isComplete,
            isCod,
            orderType,
            courierPartner,
            location,
            mask,
            null,
        )

        return instance
    }

    override fun toJson(writer: JsonWriter, value_: OrderTrackingDataList?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every key is written, defaults included, so the output always has all eight.
        writer.beginObject()

        writer.name("subText")
        stringAdapter.toJson(writer, value_.subText)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("orderStatus")
        stringAdapter.toJson(writer, value_.orderStatus)
        // Written as isCompleted, the key fromJson reads.
        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value_.isComplete)
        writer.name("isCod")
        booleanAdapter.toJson(writer, value_.isCod)
        writer.name("orderType")
        stringAdapter.toJson(writer, value_.orderType)
        writer.name("courierPartner")
        stringAdapter.toJson(writer, value_.courierPartner)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)

        writer.endObject()
    }
}
