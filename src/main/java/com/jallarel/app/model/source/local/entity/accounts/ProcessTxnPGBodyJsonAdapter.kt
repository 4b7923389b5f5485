/*
 * Converts the ten-field payment body to and from JSON by hand. fromJson reads names in any order,
 * matches each to an index in options, checks nulls on the required fields, and tracks in a bit
 * mask whether storeInstrument appeared. If it did, the primary constructor is called. Otherwise
 * the Kotlin default-argument constructor is found by reflection, cached, and given the mask so
 * storeInstrument falls back to "1". toJson always writes all ten names in declaration order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ProcessTxnPGBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessTxnPGBody>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestType",
        "mid",
        "orderId",
        "paymentMode",
        "cardInfo",
        "authMode",
        "channelCode",
        "payerAccount",
        "storeInstrument",
        "preferredOtpPage",
    )

    /**
     * One adapter serves all five non-null fields; it can still return null for an explicit JSON
     * null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "requestType",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardInfo",
    )

    /**
     * Holds the reflected default-argument constructor after its first lookup. Volatile makes a
     * value stored by one thread visible to others; two threads calling at once may each look it
     * up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ProcessTxnPGBody>? = null

    /**
     * 38 is only the initial capacity of the builder; the text is always
     * "GeneratedJsonAdapter(ProcessTxnPGBody)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProcessTxnPGBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ProcessTxnPGBody {
        var requestType: String? = null
        var mid: String? = null
        var orderId: String? = null
        var paymentMode: String? = null
        var cardInfo: String? = null
        var authMode: String? = null
        var channelCode: String? = null
        var payerAccount: String? = null
        var storeInstrument: String? = null
        var preferredOtpPage: String? = null
        // Starts with every bit set. Bit 8 (0x100) stands for storeInstrument, the ninth
        // constructor parameter, and stays set while that key is absent, which tells the
        // default-argument constructor to use "1".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestType = stringAdapter.fromJson(reader)
                    // An explicit null for a required field fails at once with unexpectedNull. A
                    // key that never appears is caught after the object ends, through
                    // missingProperty.
                    if (requestType == null) {
                        throw unexpectedNull(
                            "requestType",
                            "requestType",
                            reader,
                        )
                    }
                }

                1 -> {
                    mid = stringAdapter.fromJson(reader)
                    if (mid == null) {
                        throw unexpectedNull("mid", "mid", reader)
                    }
                }

                2 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw unexpectedNull(
                            "orderId",
                            "orderId",
                            reader,
                        )
                    }
                }

                3 -> {
                    paymentMode = stringAdapter.fromJson(reader)
                    if (paymentMode == null) {
                        throw unexpectedNull(
                            "paymentMode",
                            "paymentMode",
                            reader,
                        )
                    }
                }

                // Nullable fields take JSON null or absence alike and stay null, so they need no
                // check.
                4 -> cardInfo = nullableStringAdapter.fromJson(reader)
                5 -> authMode = nullableStringAdapter.fromJson(reader)
                6 -> channelCode = nullableStringAdapter.fromJson(reader)
                7 -> payerAccount = nullableStringAdapter.fromJson(reader)
                8 -> {
                    storeInstrument = stringAdapter.fromJson(reader)
                    if (storeInstrument == null) {
                        throw unexpectedNull(
                            "storeInstrument",
                            "storeInstrument",
                            reader,
                        )
                    }
                    // Example: -1 and 0xfffffeff gives 0xfffffeff, meaning storeInstrument was
                    // present; the primary-constructor branch then runs.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> preferredOtpPage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Names not in options are consumed together with their values, so unknown
                    // JSON keys are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: call the primary constructor, otherwise let the defaults apply
        return if (mask0 == 0xfffffeff.toInt()) {
            // Only reached when storeInstrument was read. The cast is then certain, because a null
            // value there would already have thrown.
            ProcessTxnPGBody(
                requestType = requestType ?: throw missingProperty("requestType", "requestType", reader),
                mid = mid ?: throw missingProperty("mid", "mid", reader),
                orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
                paymentMode = paymentMode ?: throw missingProperty(
                    "paymentMode",
                    "paymentMode",
                    reader,
                ),
                cardInfo = cardInfo,
                authMode = authMode,
                channelCode = channelCode,
                payerAccount = payerAccount,
                storeInstrument = storeInstrument as String,
                preferredOtpPage = preferredOtpPage,
            )
        } else {
            // The signature is the ten String parameters followed by the int mask and the marker
            // type, which matches the synthetic default-argument constructor Kotlin generates for
            // this class.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ProcessTxnPGBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. With mask0 still -1, bit 8 is set and
            // storeInstrument becomes "1", whatever is passed in its slot.
            localConstructor.newInstance(
                requestType ?: throw missingProperty("requestType", "requestType", reader),
                mid ?: throw missingProperty("mid", "mid", reader),
                orderId ?: throw missingProperty("orderId", "orderId", reader),
                paymentMode ?: throw missingProperty("paymentMode", "paymentMode", reader),
                cardInfo,
                authMode,
                channelCode,
                payerAccount,
                storeInstrument,
                preferredOtpPage,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is rejected; the nullable fields still go out under their names through
     * nullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProcessTxnPGBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestType")
        stringAdapter.toJson(writer, value_.requestType)
        writer.name("mid")
        stringAdapter.toJson(writer, value_.mid)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("paymentMode")
        stringAdapter.toJson(writer, value_.paymentMode)
        writer.name("cardInfo")
        nullableStringAdapter.toJson(writer, value_.cardInfo)
        writer.name("authMode")
        nullableStringAdapter.toJson(writer, value_.authMode)
        writer.name("channelCode")
        nullableStringAdapter.toJson(writer, value_.channelCode)
        writer.name("payerAccount")
        nullableStringAdapter.toJson(writer, value_.payerAccount)
        writer.name("storeInstrument")
        stringAdapter.toJson(writer, value_.storeInstrument)
        writer.name("preferredOtpPage")
        nullableStringAdapter.toJson(writer, value_.preferredOtpPage)
        writer.endObject()
    }
}
