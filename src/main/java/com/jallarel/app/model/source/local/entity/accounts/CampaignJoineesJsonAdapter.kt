/*
 * Converts between a JSON object and a CampaignJoinees value using Moshi. fromJson walks the
 * object's names once and matches each against a fixed key table. It reads each value with a
 * shared Int or String adapter and holds it in a local until the object closes, then checks that
 * all five were found before building the result. toJson writes the same five keys in a fixed
 * order. The JSON key "dpUrl" maps to the property joineeUrl in both directions.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CampaignJoineesJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignJoinees>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is joineeId, 3 is "dpUrl"
     * feeding joineeUrl, and 4 is joiningDate.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("joineeId", "joineeName", "joineeNumber", "dpUrl", "joiningDate")

    /**
     * Requested once for primitive int and reused for the id on both read and write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "joineeId")

    /**
     * This one String adapter serves all four text fields, not only joineeName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "joineeName")

    override fun toString(): String = "GeneratedJsonAdapter(CampaignJoinees)"

    override fun fromJson(reader: JsonReader): CampaignJoinees {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        reader.beginObject()
        var joineeId: Int? = null
        var joineeName: String? = null
        var joineeNumber: String? = null
        var joineeUrl: String? = null
        var joiningDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options, such as "extra" in {"extra": 1}, are skipped together
                    // with their value so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    joineeId = intAdapter.fromJson(reader)
                    if (joineeId == null) {
                        // A key that is present but reads as null fails here, which is a different
                        // error from the missing-key check after the loop.
                        throw Util.unexpectedNull(
                            "joineeId",
                            "joineeId",
                            reader
                        )
                    }
                }
                1 -> {
                    joineeName = stringAdapter.fromJson(reader)
                    if (joineeName == null) {
                        throw Util.unexpectedNull(
                            "joineeName",
                            "joineeName",
                            reader
                        )
                    }
                }
                2 -> {
                    joineeNumber = stringAdapter.fromJson(reader)
                    if (joineeNumber == null) {
                        throw Util.unexpectedNull(
                            "joineeNumber",
                            "joineeNumber",
                            reader
                        )
                    }
                }
                3 -> {
                    joineeUrl = stringAdapter.fromJson(reader)
                    if (joineeUrl == null) {
                        // The error names both the property joineeUrl and the JSON key dpUrl.
                        throw Util.unexpectedNull(
                            "joineeUrl",
                            "dpUrl",
                            reader
                        )
                    }
                }
                4 -> {
                    joiningDate = stringAdapter.fromJson(reader)
                    if (joiningDate == null) {
                        throw Util.unexpectedNull(
                            "joiningDate",
                            "joiningDate",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so one absent key, for example an object lacking
        // "joiningDate", fails the whole read and no partial CampaignJoinees is returned.
        if (joineeId == null) {
            throw Util.missingProperty("joineeId", "joineeId", reader)
        }
        if (joineeName == null) {
            throw Util.missingProperty("joineeName", "joineeName", reader)
        }
        if (joineeNumber == null) {
            throw Util.missingProperty("joineeNumber", "joineeNumber", reader)
        }
        if (joineeUrl == null) {
            throw Util.missingProperty("joineeUrl", "dpUrl", reader)
        }
        if (joiningDate == null) {
            throw Util.missingProperty(
                "joiningDate",
                "joiningDate",
                reader
            )
        }
        // The arguments are positional and must follow the constructor's parameter order.
        return CampaignJoinees(joineeId, joineeName, joineeNumber, joineeUrl, joiningDate)
    }

    override fun toJson(writer: JsonWriter, value_: CampaignJoinees?) {
        // A null value is rejected rather than written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("joineeId")
        intAdapter.toJson(writer, value_.joineeId)
        writer.name("joineeName")
        stringAdapter.toJson(writer, value_.joineeName)
        writer.name("joineeNumber")
        stringAdapter.toJson(writer, value_.joineeNumber)
        // Written under "dpUrl" rather than the property name, so the output reads back through
        // fromJson into joineeUrl.
        writer.name("dpUrl")
        stringAdapter.toJson(writer, value_.joineeUrl)
        writer.name("joiningDate")
        stringAdapter.toJson(writer, value_.joiningDate)
        writer.endObject()
    }
}
