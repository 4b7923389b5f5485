/*
 * Converts PromotionDetails to and from a JSON object whose ten keys match the property names.
 * fromJson reads keys in any order and matches each against a fixed Options table. It decodes each
 * value with one of three shared adapters (int, boolean, string) and holds it in a nullable local.
 * After the object closes, all ten must be present or it throws. toJson writes all ten keys in
 * declaration order. Unknown keys are skipped, a JSON null for any known key throws, and a
 * repeated key keeps the last value.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PromotionDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionDetails>() {
    /**
     * Positions in this list are the indices selectName returns below, so branch 0 is promotionId
     * and branch 9 is numOfJoins; the list, the when branches and the constructor call must stay
     * in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promotionId",
        "isLive",
        "coinAmount",
        "coinBalance",
        "startDate",
        "endDate",
        "groupName",
        "numOfImpressions",
        "numOfClicks",
        "numOfJoins"
    )

    /**
     * One Int adapter, looked up once, serves all six int fields, since none has its own
     * annotations; the same holds for the boolean and the three strings below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "promotionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isLive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "startDate")

    /**
     * Each local stays null until its key is seen, so null here means absent and never JSON null,
     * which throws inside the loop.
     */
    override fun fromJson(reader: JsonReader): PromotionDetails {
        var promotionId: Int? = null
        var isLive: Boolean? = null
        var coinAmount: Int? = null
        var coinBalance: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var groupName: String? = null
        var numOfImpressions: Int? = null
        var numOfClicks: Int? = null
        var numOfJoins: Int? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; a key seen twice keeps the later value.
            when (reader.selectName(options)) {
                0 -> {
                    promotionId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "promotionId",
                        "promotionId",
                        reader
                    )
                }
                1 -> {
                    // A JSON null for any known key, as here, throws unexpectedNull naming both
                    // the property and the JSON key, instead of leaving the field unset.
                    isLive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isLive", "isLive", reader)
                }
                2 -> {
                    coinAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "coinAmount",
                        "coinAmount",
                        reader
                    )
                }
                3 -> {
                    coinBalance = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "coinBalance",
                        "coinBalance",
                        reader
                    )
                }
                4 -> {
                    startDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startDate",
                        "startDate",
                        reader
                    )
                }
                5 -> {
                    endDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endDate", "endDate", reader)
                }
                6 -> {
                    groupName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "groupName",
                        "groupName",
                        reader
                    )
                }
                7 -> {
                    numOfImpressions = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "numOfImpressions",
                        "numOfImpressions",
                        reader
                    )
                }
                8 -> {
                    numOfClicks = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "numOfClicks",
                        "numOfClicks",
                        reader
                    )
                }
                9 -> {
                    numOfJoins = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "numOfJoins",
                        "numOfJoins",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped so extra
                    // fields in the input do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader sits just after this object when
        // fromJson returns.
        reader.endObject()
        // Presence is checked in declaration order and the first gap wins: an object missing both
        // endDate and numOfClicks reports only endDate.
        return if (promotionId != null) {
            if (isLive != null) {
                if (coinAmount != null) {
                    if (coinBalance != null) {
                        if (startDate != null) {
                            if (endDate != null) {
                                if (groupName != null) {
                                    if (numOfImpressions != null) {
                                        if (numOfClicks != null) {
                                            if (numOfJoins != null) {
                                                // Every value is now smart-cast to non-null, so the
                                                // constructor receives plain Int, Boolean and String
                                                // values.
                                                PromotionDetails(
                                                    promotionId,
                                                    isLive,
                                                    coinAmount,
                                                    coinBalance,
                                                    startDate,
                                                    endDate,
                                                    groupName,
                                                    numOfImpressions,
                                                    numOfClicks,
                                                    numOfJoins
                                                )
                                            } else {
                                                // The check for numOfJoins runs last and is reached
                                                // only when the other nine are present.
                                                throw missingProperty("numOfJoins", "numOfJoins", reader)
                                            }
                                        } else {
                                            throw missingProperty("numOfClicks", "numOfClicks", reader)
                                        }
                                    } else throw missingProperty("numOfImpressions", "numOfImpressions", reader)
                                } else {
                                    throw missingProperty("groupName", "groupName", reader)
                                }
                            } else throw missingProperty("endDate", "endDate", reader)
                        } else throw missingProperty("startDate", "startDate", reader)
                    } else throw missingProperty("coinBalance", "coinBalance", reader)
                } else throw missingProperty("coinAmount", "coinAmount", reader)
            } else throw missingProperty("isLive", "isLive", reader)
        } else throw missingProperty("promotionId", "promotionId", reader)
    }

    /**
     * A null value throws; callers who need null written as JSON null wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PromotionDetails?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all ten keys in the same order as the options list; every field is non-null, so
        // no key is ever omitted.
        writer.beginObject()
        writer.name("promotionId")
        intAdapter.toJson(writer, value_.promotionId)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.name("coinAmount")
        intAdapter.toJson(writer, value_.coinAmount)
        writer.name("coinBalance")
        intAdapter.toJson(writer, value_.coinBalance)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("groupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("numOfImpressions")
        intAdapter.toJson(writer, value_.numOfImpressions)
        writer.name("numOfClicks")
        intAdapter.toJson(writer, value_.numOfClicks)
        writer.name("numOfJoins")
        intAdapter.toJson(writer, value_.numOfJoins)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the result, GeneratedJsonAdapter(PromotionDetails).
     */
    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("PromotionDetails").append(')').toString()
    }
}
