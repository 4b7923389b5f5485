/*
 * Converts BhimUPIPaymentOption to and from a JSON object with Moshi. It maps the property bhimUPI
 * to the key accountDetails and lastUpdateTime to the key lastUpdatedTime. The three delegate
 * adapters are looked up once from the Moshi instance in init. fromJson matches each key against a
 * prebuilt name table and keeps values in nullable locals until the object ends, and toJson writes
 * all three keys in a fixed order. accountDetails may be absent or null, but isEnabled and
 * lastUpdatedTime must both be present and non-null.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BhimUPIPaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<BhimUPIPaymentOption>() {
    /**
     * selectName returns a position in this table, so the when branches 0, 1 and 2 depend on this
     * order. Reordering the names would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "isEnabled", "lastUpdatedTime")
    private val nullableBhimUPIAdapter: JsonAdapter<BhimUPI?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    init {
        nullableBhimUPIAdapter = moshi.adapter(BhimUPI::class.java, emptySet(), "bhimUPI")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "lastUpdateTime")
    }

    override fun toString(): String {
        // The capacity 42 is exactly the length of the appended text, 21 + 20 + 1 characters, so
        // the builder never grows.
        return StringBuilder(42).append("GeneratedJsonAdapter(BhimUPIPaymentOption)").toString()
    }

    override fun fromJson(reader: JsonReader): BhimUPIPaymentOption {
        var bhimUPI: BhimUPI? = null
        var isEnabled: Boolean? = null
        var lastUpdateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bhimUPI = nullableBhimUPIAdapter.fromJson(reader)
                1 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                2 -> lastUpdateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdateTime", "lastUpdatedTime", reader)
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value because each branch simply reassigns. A key
        // given as JSON null fails early with unexpectedNull, while a key never seen fails here
        // with missingProperty, so the two cases give different messages.
        return BhimUPIPaymentOption(
            bhimUPI,
            isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
            lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime", "lastUpdatedTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BhimUPIPaymentOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountDetails")
        nullableBhimUPIAdapter.toJson(writer, value_.bhimUPI)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("lastUpdatedTime")
        stringAdapter.toJson(writer, value_.lastUpdateTime)
        writer.endObject()
    }
}
