package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2
import s8.f_2

internal class PaymentOptionsJsonAdapter(moshi: G_2) : r_2<PaymentOptions>() {
    private val options: u_2 = u_2.a("accountProvider")

    private val stringAdapter: r_2<String> =
        moshi.c(String::class.java, emptySet(), "accountProvider")

    /**
     * A null value is rejected rather than written. Callers that need null output must wrap the
     * adapter, as the message says.
     */
    override fun toJson(writer: B_2, value_: PaymentOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.A("accountProvider")
        stringAdapter.toJson(writer, value_.accountProvider)
        writer.y()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PaymentOptions")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentOptions {
        reader.d()
        var accountProvider: String? = null
        while (reader.z()) {
            when (reader.m0(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.o0()
                    reader.p0()
                }

                0 -> {
                    accountProvider = stringAdapter.fromJson(reader)
                    // A key that is present with a null value throws here, so accountProvider is
                    // never null after the loop.
                    if (accountProvider == null) {
                        throw f_2.m("accountProvider", "accountProvider", reader)
                    }
                }
            }
        }
        reader.m()
        // A JSON object with no accountProvider key ends in a throw here rather than building an
        // instance.
        return PaymentOptions(
            accountProvider = accountProvider ?: throw f_2.g(
                "accountProvider",
                "accountProvider",
                reader
            )
        )
    }
}
