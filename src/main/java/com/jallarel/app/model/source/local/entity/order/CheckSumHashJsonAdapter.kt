/*
 * Converts CheckSumHash to and from a JSON object for Moshi, mapping the wire keys CHECKSUMHASH,
 * ORDER_ID, payt_STATUS, timeStamp, TXN_TOKEN and paymentOption onto the six constructor
 * parameters. The Moshi instance passed in supplies one delegate adapter per value type, and
 * fromJson and toJson share these delegates. Reading collects each value into a nullable local and
 * then checks that every required one was seen before building the object. Writing emits all six
 * keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckSumHashJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckSumHash>() {
    /**
     * The order of the keys here fixes the indexes that selectName returns, so the when branches 0
     * to 5 in fromJson must follow this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CHECKSUMHASH",
            "ORDER_ID", "payt_STATUS", "timeStamp", "TXN_TOKEN", "paymentOption")

    /**
     * One String adapter serves both checkSum and txnToken, just as the Int adapter below serves
     * both orderId and payTStatus.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "checkSum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "orderId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timeStamp")

    private val nullablePaymentOptionsAdapter: JsonAdapter<PaymentOptions?> =
            moshi.adapter(PaymentOptions::class.java, emptySet(), "paymentOption")

    override fun toString(): String = "GeneratedJsonAdapter(" + "CheckSumHash" + ")"

    /**
     * A repeated key overwrites the earlier value in its local. An explicit JSON null for a
     * required key throws unexpectedNull at once, while a key that never appears throws
     * missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): CheckSumHash {
        var checkSum: String? = null
        var orderId: Int? = null
        var payTStatus: Int? = null
        var timeStamp: Long? = null
        var txnToken: String? = null
        var paymentOption: PaymentOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkSum = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("checkSum",
                        "CHECKSUMHASH", reader)
                1 -> orderId = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderId",
                        "ORDER_ID", reader)
                2 -> payTStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("payTStatus",
                        "payt_STATUS", reader)
                3 -> timeStamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("timeStamp",
                        "timeStamp", reader)
                4 -> txnToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("txnToken",
                        "TXN_TOKEN", reader)
                // paymentOption accepts both a JSON null and an absent key, and leaves the
                // property null in either case.
                5 -> paymentOption = nullablePaymentOptionsAdapter.fromJson(reader)
                -1 -> {
                    // Names outside the options list give -1. Both the name and the value must be
                    // consumed so the reader lines up with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckSumHash(
                checkSum = checkSum ?: throw missingProperty("checkSum", "CHECKSUMHASH",
                        reader),
                orderId = orderId ?: throw missingProperty("orderId", "ORDER_ID", reader),
                payTStatus = payTStatus ?: throw missingProperty("payTStatus", "payt_STATUS",
                        reader),
                timeStamp = timeStamp ?: throw missingProperty("timeStamp", "timeStamp", reader),
                txnToken = txnToken ?: throw missingProperty("txnToken", "TXN_TOKEN", reader),
                paymentOption = paymentOption
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckSumHash?) {
        // This adapter writes only non-null values, so a nullable CheckSumHash needs the nullSafe
        // wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CHECKSUMHASH")
        stringAdapter.toJson(writer, value_.checkSum)
        writer.name("ORDER_ID")
        intAdapter.toJson(writer, value_.orderId)
        writer.name("payt_STATUS")
        intAdapter.toJson(writer, value_.payTStatus)
        writer.name("timeStamp")
        longAdapter.toJson(writer, value_.timeStamp)
        writer.name("TXN_TOKEN")
        stringAdapter.toJson(writer, value_.txnToken)
        // The key is written even when paymentOption is null, and the nullable delegate decides
        // how that null appears.
        writer.name("paymentOption")
        nullablePaymentOptionsAdapter.toJson(writer, value_.paymentOption)
        writer.endObject()
    }
}
