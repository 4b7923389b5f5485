/*
 * Converts AbuseLogItem to and from a JSON object with the keys abuseUpdateType, abuseUpdateTime
 * and abuseUpdateText. fromJson matches each key against a prebuilt options table and collects
 * values into nullable locals. It builds the item only once the object has closed. toJson writes
 * the same three keys in a fixed order. Both methods share the int and string delegate adapters
 * taken from the Moshi instance at construction.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AbuseLogItemJsonAdapter(moshi: Moshi) : JsonAdapter<AbuseLogItem>() {
    /**
     * Position in this list is the index selectName returns, so it must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abuseUpdateType", "abuseUpdateTime", "abuseUpdateText")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "abuseUpdateType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "abuseUpdateTime")

    override fun toString(): String = "GeneratedJsonAdapter(AbuseLogItem)"

    override fun fromJson(reader: JsonReader): com.jallarel.app.model.source.local.entity.AbuseLogItem {
        var abuseUpdateType: Int? = null
        var abuseUpdateTime: String? = null
        var abuseUpdateText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for an unknown key, so the name and its whole value are
                    // skipped and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any field throws at once, and a repeated key
                // overwrites the earlier value.
                0 -> abuseUpdateType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abuseUpdateType", "abuseUpdateType", reader)
                1 -> abuseUpdateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abuseUpdateTime", "abuseUpdateTime", reader)
                2 -> abuseUpdateText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abuseUpdateText", "abuseUpdateText", reader)
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws a missing-property error here
        // instead of falling back to a default.
        return com.jallarel.app.model.source.local.entity.AbuseLogItem(
                abuseUpdateType = abuseUpdateType ?: throw Util.missingProperty("abuseUpdateType", "abuseUpdateType", reader),
                abuseUpdateTime = abuseUpdateTime ?: throw Util.missingProperty("abuseUpdateTime", "abuseUpdateTime", reader),
                abuseUpdateText = abuseUpdateText ?: throw Util.missingProperty("abuseUpdateText", "abuseUpdateText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.jallarel.app.model.source.local.entity.AbuseLogItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abuseUpdateType")
        intAdapter.toJson(writer, value_.abuseUpdateType)
        writer.name("abuseUpdateTime")
        stringAdapter.toJson(writer, value_.abuseUpdateTime)
        writer.name("abuseUpdateText")
        stringAdapter.toJson(writer, value_.abuseUpdateText)
        writer.endObject()
    }
}
