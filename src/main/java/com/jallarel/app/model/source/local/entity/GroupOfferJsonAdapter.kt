/*
 * Converts GroupOffer objects to and from JSON objects through Moshi, and renames three properties
 * on the wire: isEnabled maps to isActive, expiryTime to expiryDate and amount to offerAmount.
 * fromJson walks the object's keys and matches each against the options table. It hands each value
 * to a nullable Boolean, Int or String adapter that the Moshi instance supplies at construction.
 * toJson writes the same six keys in the same order with the same delegates, so fromJson can read
 * back what toJson writes.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [GroupOffer]
 */

internal class GroupOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupOffer>() {
    /**
     * The position of each name in this list is the index selectName returns in fromJson, so
     * reordering it means renumbering the when branches there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isEnabled", "couponType", "couponId",
            "expiryTime", "amount", "couponGroupId"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isActive"
        )
    /**
     * This one Int adapter serves couponType, couponId, amount and couponGroupId alike.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "couponType"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "expiryDate"
        )

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("GroupOffer").append(')')
        .toString()

    /**
     * Every field starts as null, so a key absent from the input leaves its property null, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): GroupOffer {
        reader.beginObject()
        var isActive: Boolean? = null
        var couponType: Int? = null
        var couponId: Int? = null
        var expiryDate: String? = null
        var offerAmount: Int? = null
        var couponGroupId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes no name when it returns -1, so the unknown key and its
                    // whole value, nested objects included, are skipped here before the loop
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isActive = nullableBooleanAdapter.fromJson(reader)
                1 -> couponType = nullableIntAdapter.fromJson(reader)
                2 -> couponId = nullableIntAdapter.fromJson(reader)
                3 -> expiryDate = nullableStringAdapter.fromJson(reader)
                4 -> offerAmount = nullableIntAdapter.fromJson(reader)
                5 -> couponGroupId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GroupOffer(
            isActive = isActive,
            couponType = couponType,
            couponId = couponId,
            expiryDate = expiryDate,
            offerAmount = offerAmount,
            couponGroupId = couponGroupId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("couponType")
        nullableIntAdapter.toJson(writer, value_.couponType)
        writer.name("couponId")
        nullableIntAdapter.toJson(writer, value_.couponId)
        writer.name("expiryTime")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.offerAmount)
        writer.name("couponGroupId")
        nullableIntAdapter.toJson(writer, value_.couponGroupId)
        writer.endObject()
    }
}
