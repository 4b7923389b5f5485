package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2
import s8.f_2

internal class PhonePeJsonAdapter(moshi: G_2) : r_2<PhonePe>() {
    private val options: u_2 = u_2.a("phonePe")

    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "phonePe")

    override fun toJson(writer: B_2, value_: PhonePe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.A("phonePe")
        stringAdapter.toJson(writer, value_.phonePe)
        writer.y()
    }

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(PhonePe)": 20 + 1 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PhonePe")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PhonePe {
        reader.d()
        var phonePe: String? = null
        while (reader.z()) {
            when (reader.m0(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                // Unlike the other keys, phonePe rejects an explicit null here instead of storing
                // it.
                0 -> {
                    phonePe = stringAdapter.fromJson(reader)
                    if (phonePe == null) {
                        throw f_2.m("phonePe", "phonePe", reader)
                    }
                }
            }
        }
        reader.m()
        // A missing phonePe key throws at this point, after the whole object has been read.
        return PhonePe(
            phonePe = phonePe ?: throw f_2.g("phonePe", "phonePe", reader)
        )
    }
}
