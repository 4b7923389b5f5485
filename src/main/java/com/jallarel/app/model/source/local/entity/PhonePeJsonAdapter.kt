package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter as B_2
import com.squareup.moshi.Moshi as G_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader.Options as u_2
import com.squareup.moshi.internal.Util as f_2

internal class PhonePeJsonAdapter(moshi: G_2) : r_2<PhonePe>() {
    private val options: u_2 = u_2.of("phonePe")

    private val stringAdapter: r_2<String> = moshi.adapter(String::class.java, emptySet(), "phonePe")

    override fun toJson(writer: B_2, value_: PhonePe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phonePe")
        stringAdapter.toJson(writer, value_.phonePe)
        writer.endObject()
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
        reader.beginObject()
        var phonePe: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the other keys, phonePe rejects an explicit null here instead of storing
                // it.
                0 -> {
                    phonePe = stringAdapter.fromJson(reader)
                    if (phonePe == null) {
                        throw f_2.unexpectedNull("phonePe", "phonePe", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing phonePe key throws at this point, after the whole object has been read.
        return PhonePe(
            phonePe = phonePe ?: throw f_2.missingProperty("phonePe", "phonePe", reader)
        )
    }
}
