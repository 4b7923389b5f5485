/*
 * Maps DisplayField to and from a flat JSON object of five string members, using a single string
 * adapter obtained from Moshi. toJson always writes the members in a fixed order. fromJson accepts
 * them in any order and ignores unknown names. It fails on a JSON null as soon as that value is
 * read. Presence is checked while the result is built, after the object has been closed.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisplayFieldJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayField>() {
    /**
     * selectName returns the index of a match here, from 0 for amount to 4 for headerText,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "bankLogo", "bankName",
        "descriptionText", "headerText")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "amount")

    override fun toJson(writer: JsonWriter, value_: DisplayField?) {
        // A null instance can't be written directly; the nullSafe wrapper has to be used for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("bankLogo")
        stringAdapter.toJson(writer, value_.bankLogo)
        writer.name("bankName")
        stringAdapter.toJson(writer, value_.bankName)
        writer.name("descriptionText")
        stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("headerText")
        stringAdapter.toJson(writer, value_.headerText)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DisplayField {
        var amount: String? = null
        var bankLogo: String? = null
        var bankName: String? = null
        var descriptionText: String? = null
        var headerText: String? = null
        reader.beginObject()
        // A duplicated member is parsed again and replaces the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    bankLogo = stringAdapter.fromJson(reader)
                    if (bankLogo == null) {
                        throw Util.unexpectedNull("bankLogo", "bankLogo", reader)
                    }
                }
                2 -> {
                    bankName = stringAdapter.fromJson(reader)
                    if (bankName == null) {
                        throw Util.unexpectedNull("bankName", "bankName", reader)
                    }
                }
                3 -> {
                    descriptionText = stringAdapter.fromJson(reader)
                    if (descriptionText == null) {
                        throw Util.unexpectedNull("descriptionText", "descriptionText", reader)
                    }
                }
                4 -> {
                    headerText = stringAdapter.fromJson(reader)
                    if (headerText == null) {
                        throw Util.unexpectedNull("headerText", "headerText", reader)
                    }
                }
                -1 -> {
                    // -1 means the name is not in options and has not been consumed yet. It is
                    // skipped along with its whole value, whether that value is nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructor arguments are evaluated top to bottom, so the first absent member in that
        // order is the one reported. For example, if both bankLogo and headerText are missing, the
        // error names bankLogo.
        return DisplayField(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            bankLogo = bankLogo ?: throw Util.missingProperty("bankLogo", "bankLogo", reader),
            bankName = bankName ?: throw Util.missingProperty("bankName", "bankName", reader),
            descriptionText = descriptionText ?: throw Util.missingProperty("descriptionText", "descriptionText", reader),
            headerText = headerText ?: throw Util.missingProperty("headerText", "headerText", reader)
        )
    }

    /**
     * 34 is the label's exact length: 21 for the prefix, 12 for "DisplayField" and 1 for ")".
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DisplayField").append(')') }
}
