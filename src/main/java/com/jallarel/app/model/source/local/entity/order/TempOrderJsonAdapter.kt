/*
 * Reads and writes TempOrder as a JSON object with the keys order, position, isReturn and
 * actionType. fromJson requires order and position, treats isReturn and actionType as optional,
 * and records in a bit mask which optional keys it read. It builds the object through the primary
 * constructor when both optional keys were present, and otherwise through a reflected defaults
 * constructor cached in constructorRef. Any explicit JSON null throws, and toJson writes all four
 * keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TempOrderJsonAdapter(moshi: Moshi) : JsonAdapter<TempOrder>() {

    /**
     * The position of each name is the index selectName returns, and fromJson's branches match on
     * that index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("order", "position", "isReturn", "actionType")

    private val orderAdapter: JsonAdapter<Order>
    private val intAdapter: JsonAdapter<Int>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    init {
        val emptySet = emptySet<Annotation>()

        orderAdapter = moshi.adapter(Order::class.javaObjectType, emptySet, "order")
        intAdapter = moshi.adapter(Int::class.java, emptySet, "position")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet, "isReturn")
        stringAdapter = moshi.adapter(String::class.javaObjectType, emptySet, "actionType")
    }

    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(TempOrder)").toString()
    }

    @Volatile
    private var constructorRef: Constructor<TempOrder>? = null

    override fun fromJson(reader: JsonReader): TempOrder {
        // Bits of parameters with defaults stay set until their value is read
        var mask = -1
        var order: Order? = null
        var position: Int? = null
        // Unlike the other locals, this starts at false; when the key is absent, the defaults
        // constructor uses the declared default for it anyway.
        var isReturn: Boolean? = false
        var actionType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // order and position have no defaults, so they set no mask bit; a JSON null for
                // either throws unexpectedNull straight away.
                0 -> order = orderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "order",
                        "order", reader
                    )
                1 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "position",
                        "position", reader
                    )
                2 -> {
                    isReturn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isReturn",
                            "isReturn", reader
                        )
                    // Bit 2 matches isReturn's parameter position, and clearing it tells the
                    // constructor choice below that the value came from JSON.
                    mask = mask and 4.inv()
                }
                3 -> {
                    actionType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "actionType",
                            "actionType", reader
                        )
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 and 3 from -1 removes 4+8 = 12 and leaves -13, so -13 means both
        // optional keys were read and the primary constructor takes them directly; if only
        // isReturn was read, mask is -5 and the else branch runs.
        return if (mask == -13) {
            TempOrder(
                order
                    ?: throw Util.missingProperty(
                        "order",
                        "order", reader
                    ),
                position
                    ?: throw Util.missingProperty(
                        "position",
                        "position", reader
                    ),
                isReturn!!, actionType as String
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = TempOrder::class.java.getDeclaredConstructor(
                    Order::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // For each bit still set in the mask, the constructor uses the default (false for
            // isReturn, the empty string for actionType), and the trailing null fills the marker
            // parameter.
            constructorRef.newInstance(
                order
                    ?: throw Util.missingProperty(
                        "order",
                        "order", reader
                    ),
                position
                    ?: throw Util.missingProperty(
                        "position",
                        "position", reader
                    ),
                isReturn, actionType, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TempOrder?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)

        writer.name("position")
        intAdapter.toJson(writer, value_.position)

        writer.name("isReturn")
        booleanAdapter.toJson(writer, value_.isReturn)

        writer.name("actionType")
        stringAdapter.toJson(writer, value_.actionType)

        writer.endObject()
    }
}
