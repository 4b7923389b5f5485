/*
 * Converts GroupDealershipDetails to and from a JSON object with seven keys, using one Moshi
 * adapter per value type. fromJson walks the object's keys in whatever order they arrive, matching
 * each against a fixed table of names and parking each value in a nullable local. It builds the
 * object only after the whole JSON object is consumed. toJson writes the same seven keys back in a
 * fixed order.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GroupDealershipDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<GroupDealershipDetails>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches 0 to 6
     * in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDealershipAvailable",
        "isActive", "reduceAmount", "walletBalance", "planType", "toPayAmount", "dealershipId")

    /**
     * The last argument is only the field name used in error messages; the float and int adapters
     * also serve walletBalance, toPayAmount and dealershipId.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isDealershipAvailable")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "reduceAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "planType")

    override fun toString(): String = "GeneratedJsonAdapter(GroupDealershipDetails)"

    override fun fromJson(reader: JsonReader): GroupDealershipDetails {
        // Each local stays null until its key is seen, which lets the constructor call tell a
        // missing key apart from a supplied value.
        var isDealershipAvailable: Boolean? = null
        var isActive: Boolean? = null
        var reduceAmount: Float? = null
        var walletBalance: Float? = null
        var planType: Int? = null
        var toPayAmount: Int? = null
        var dealershipId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once, because every property of
                // the data class is non-null.
                0 -> isDealershipAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDealershipAvailable", "isDealershipAvailable", reader)

                1 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)

                2 -> reduceAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reduceAmount", "reduceAmount", reader)

                3 -> walletBalance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletBalance", "walletBalance", reader)

                4 -> planType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planType", "planType", reader)

                5 -> toPayAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toPayAmount", "toPayAmount", reader)

                6 -> dealershipId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealershipId", "dealershipId", reader)

                -1 -> {
                    // A key not in the options table gives -1, and its name and value are skipped
                    // so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before building, otherwise the reader would be left
        // inside the object.
        reader.endObject()
        // Any of the seven keys absent from the input makes the build throw a missing-property
        // error naming that key instead of using a default.
        return GroupDealershipDetails(
            isDealershipAvailable = isDealershipAvailable ?: throw Util.missingProperty("isDealershipAvailable", "isDealershipAvailable", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            reduceAmount = reduceAmount ?: throw Util.missingProperty("reduceAmount", "reduceAmount", reader),
            walletBalance = walletBalance ?: throw Util.missingProperty("walletBalance", "walletBalance", reader),
            planType = planType ?: throw Util.missingProperty("planType", "planType", reader),
            toPayAmount = toPayAmount ?: throw Util.missingProperty("toPayAmount", "toPayAmount", reader),
            dealershipId = dealershipId ?: throw Util.missingProperty("dealershipId", "dealershipId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupDealershipDetails?) {
        if (value_ == null) {
            // Null is refused here; callers needing nullable output must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, each name immediately followed by its value, as
        // JsonWriter requires.
        writer.beginObject()
        writer.name("isDealershipAvailable")
        booleanAdapter.toJson(writer, value_.isDealershipAvailable)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("reduceAmount")
        floatAdapter.toJson(writer, value_.reduceAmount)
        writer.name("walletBalance")
        floatAdapter.toJson(writer, value_.walletBalance)
        writer.name("planType")
        intAdapter.toJson(writer, value_.planType)
        writer.name("toPayAmount")
        intAdapter.toJson(writer, value_.toPayAmount)
        writer.name("dealershipId")
        intAdapter.toJson(writer, value_.dealershipId)
        writer.endObject()
    }
}
