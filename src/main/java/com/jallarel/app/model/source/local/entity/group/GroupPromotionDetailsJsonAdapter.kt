/*
 * Reads and writes GroupPromotionDetails as a JSON object through Moshi. fromJson makes one pass
 * over the object's keys, matching each against the options list and handing its value to a
 * per-type adapter built once from the Moshi instance. Values gather in nullable locals, and the
 * required ones are checked only after the object closes, just before the constructor runs.
 * popupTitle and popupText are optional and may be null or absent, while the other eight fields
 * must be present and non-null. toJson writes all ten keys in a fixed order, so its output parses
 * back through fromJson.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupPromotionDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupPromotionDetails>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order: 0 is coinBalance, 7 and 8 are the popup fields, and 9 is
     * promotionStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coinBalance",
        "todayOfferText",
        "todayOffer",
        "isActive",
        "visitors",
        "buyers",
        "joinees",
        "popupTitle",
        "popupText",
        "promotionStatus"
    )

    /**
     * Shared by all five Int fields (coinBalance, todayOffer, visitors, buyers, joinees); the name
     * argument labels only the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "coinBalance"
    )

    /**
     * Used for the non-null strings todayOfferText and promotionStatus; the popup fields go
     * through nullableStringAdapter instead, so that null is accepted for them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "todayOfferText"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isActive"
    )

    /**
     * Same String type as stringAdapter, but typed String? so that a JSON null passes through as
     * null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "popupTitle"
    )

    override fun fromJson(reader: JsonReader): GroupPromotionDetails {
        // All locals start null; after the loop a null means the key was absent, and a key
        // repeated in the input keeps its last value.
        var coinBalance: Int? = null
        var todayOfferText: String? = null
        var todayOffer: Int? = null
        var isActive: Boolean? = null
        var visitors: Int? = null
        var buyers: Int? = null
        var joinees: Int? = null
        var popupTitle: String? = null
        var popupText: String? = null
        var promotionStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        coinBalance = value
                    } else {
                        // A key that is present with a JSON null value fails here, separately from
                        // an absent key, which is caught only after endObject.
                        throw Util.unexpectedNull("coinBalance", "coinBalance", reader)
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        todayOfferText = value
                    } else {
                        throw Util.unexpectedNull("todayOfferText", "todayOfferText", reader)
                    }
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        todayOffer = value
                    } else {
                        throw Util.unexpectedNull("todayOffer", "todayOffer", reader)
                    }
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value != null) {
                        isActive = value
                    } else {
                        throw Util.unexpectedNull("isActive", "isActive", reader)
                    }
                }
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        visitors = value
                    } else {
                        throw Util.unexpectedNull("visitors", "visitors", reader)
                    }
                }
                5 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        buyers = value
                    } else {
                        throw Util.unexpectedNull("buyers", "buyers", reader)
                    }
                }
                6 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        joinees = value
                    } else {
                        throw Util.unexpectedNull("joinees", "joinees", reader)
                    }
                }
                // There is no null check here: a JSON null and a missing key both leave popupTitle
                // null, and the same holds for popupText.
                7 -> {
                    popupTitle = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    popupText = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        promotionStatus = value
                    } else {
                        throw Util.unexpectedNull("promotionStatus", "promotionStatus", reader)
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

        // Reassigning each var from its elvis expression lets Kotlin smart-cast it to non-null for
        // the constructor call below; popupTitle and popupText are left out because null is
        // allowed for them.
        coinBalance = coinBalance
            ?: throw Util.missingProperty("coinBalance", "coinBalance", reader)

        todayOfferText = todayOfferText
            ?: throw Util.missingProperty("todayOfferText", "todayOfferText", reader)

        todayOffer = todayOffer
            ?: throw Util.missingProperty("todayOffer", "todayOffer", reader)

        isActive = isActive
            ?: throw Util.missingProperty("isActive", "isActive", reader)

        visitors = visitors
            ?: throw Util.missingProperty("visitors", "visitors", reader)

        // For input lacking only buyers, the checks pass from coinBalance through visitors, and
        // the exception is thrown here.
        buyers = buyers
            ?: throw Util.missingProperty("buyers", "buyers", reader)

        joinees = joinees
            ?: throw Util.missingProperty("joinees", "joinees", reader)

        promotionStatus = promotionStatus
            ?: throw Util.missingProperty("promotionStatus", "promotionStatus", reader)

        return GroupPromotionDetails(
            coinBalance = coinBalance,
            todayOfferText = todayOfferText,
            todayOffer = todayOffer,
            isActive = isActive,
            visitors = visitors,
            buyers = buyers,
            joinees = joinees,
            popupTitle = popupTitle,
            popupText = popupText,
            promotionStatus = promotionStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupPromotionDetails?) {
        // Only a non-null instance is accepted; wrapping this adapter with nullSafe() is the way
        // to write a null GroupPromotionDetails.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("coinBalance")
        intAdapter.toJson(writer, value_.coinBalance)
        writer.name("todayOfferText")
        stringAdapter.toJson(writer, value_.todayOfferText)
        writer.name("todayOffer")
        intAdapter.toJson(writer, value_.todayOffer)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("visitors")
        intAdapter.toJson(writer, value_.visitors)
        writer.name("buyers")
        intAdapter.toJson(writer, value_.buyers)
        writer.name("joinees")
        intAdapter.toJson(writer, value_.joinees)
        writer.name("popupTitle")
        // These two fields can be written as a JSON null when the property is null; all other
        // values go through non-null adapters.
        nullableStringAdapter.toJson(writer, value_.popupTitle)
        writer.name("popupText")
        nullableStringAdapter.toJson(writer, value_.popupText)
        writer.name("promotionStatus")
        stringAdapter.toJson(writer, value_.promotionStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupPromotionDetails)"
}
