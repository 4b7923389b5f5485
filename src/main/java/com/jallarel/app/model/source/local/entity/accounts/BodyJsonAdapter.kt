/*
 * Moshi adapter for Body. When reading, it requires both the bankForm and resultInfo keys with
 * non-null values, passes each to its own adapter, and skips any other key. When writing, it emits
 * those two keys in that order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BodyJsonAdapter(moshi: Moshi) : JsonAdapter<Body>() {
    /**
     * Index 0 is bankForm and index 1 is resultInfo, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("bankForm", "resultInfo")

    private val bankFormAdapter = moshi.adapter<BankForm>(BankForm::class.java, setOf(),
            "bankForm")

    private val resultInfoAdapter = moshi.adapter<ResultInfo>(ResultInfo::class.java,
            setOf(), "resultInfo")

    override fun fromJson(reader: JsonReader): Body {
        reader.beginObject()
        var bankForm: BankForm? = null
        var resultInfo: ResultInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bankForm = bankFormAdapter.fromJson(reader)
                    if (bankForm == null) {
                        // A key that is present but null, as in {"bankForm": null}, fails here
                        // with the field name and the reader's path.
                        throw Util.unexpectedNull("bankForm", "bankForm", reader)
                    }
                }
                1 -> {
                    resultInfo = resultInfoAdapter.fromJson(reader)
                    if (resultInfo == null) {
                        throw Util.unexpectedNull("resultInfo", "resultInfo", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the closing brace, so a body holding only a bankForm key
        // throws a missing-property error for resultInfo.
        return Body(
                bankForm = bankForm ?: throw Util.missingProperty("bankForm", "bankForm",
                reader),
                resultInfo = resultInfo ?: throw Util.missingProperty("resultInfo",
                "resultInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Body?) {
        // A null Body is refused outright instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankForm")
        bankFormAdapter.toJson(writer, value_.bankForm)
        writer.name("resultInfo")
        resultInfoAdapter.toJson(writer, value_.resultInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Body)"
}
