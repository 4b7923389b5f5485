/*
 * Reads and writes BulkCoupon as a flat JSON object with eight keys. fromJson walks the object
 * once, storing each recognised key in a nullable local. After endObject it requires the six
 * non-null fields and leaves groupId and groupName null when they are absent. toJson emits all
 * eight keys in a fixed order. The child adapters come from the given Moshi at construction, and
 * one Int adapter serves all four required integers.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BulkCouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulkCoupon>() {
    /**
     * The index in this list is what selectName returns, so entries 0 to 7 must stay aligned with
     * the when branches below; unlisted keys come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bulkCouponId",
            "amount", "isLive", "couponValue", "couponCount", "expiryDays", "groupId",
            "groupName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "bulkCouponId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLive")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which is what lets groupId decode
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "groupId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "groupName")

    override fun toString(): String = "GeneratedJsonAdapter(BulkCoupon)"

    override fun fromJson(reader: JsonReader): BulkCoupon {
        var bulkCouponId: Int? = null
        var amount: Float? = null
        var isLive: Boolean? = null
        var couponValue: Int? = null
        var couponCount: Int? = null
        var expiryDays: Int? = null
        var groupId: Int? = null
        var groupName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, an explicit JSON null fails here at once through
                // unexpectedNull, which names the field and the reader path, whereas a missing key
                // fails only after the loop.
                0 -> bulkCouponId = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("bulkCouponId", "bulkCouponId", reader)
                1 -> amount = floatAdapter.fromJson(reader) ?: throw unexpectedNull("amount",
                        "amount", reader)
                2 -> isLive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isLive",
                        "isLive", reader)
                3 -> couponValue = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("couponValue", "couponValue", reader)
                4 -> couponCount = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("couponCount", "couponCount", reader)
                5 -> expiryDays = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("expiryDays", "expiryDays", reader)
                // The two optional fields treat null and absence alike; both leave the local at
                // null.
                6 -> groupId = nullableIntAdapter.fromJson(reader)
                7 -> groupName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together consume the unknown pair, so the next
                    // hasNext starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"bulkCouponId":1,"amount":2.5,"isLive":true,"couponValue":10,"couponCount":3}
        // has no expiryDays, so construction throws missingProperty for expiryDays; adding
        // "expiryDays":7 yields a coupon whose groupId and groupName are null.
        return BulkCoupon(
            bulkCouponId = bulkCouponId ?: throw missingProperty("bulkCouponId", "bulkCouponId",
                    reader),
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            isLive = isLive ?: throw missingProperty("isLive", "isLive", reader),
            couponValue = couponValue ?: throw missingProperty("couponValue", "couponValue",
                    reader),
            couponCount = couponCount ?: throw missingProperty("couponCount", "couponCount",
                    reader),
            expiryDays = expiryDays ?: throw missingProperty("expiryDays", "expiryDays",
                    reader),
            groupId = groupId,
            groupName = groupName
        )
    }

    override fun toJson(writer: JsonWriter, value_: BulkCoupon?) {
        // A null coupon is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bulkCouponId")
        intAdapter.toJson(writer, value_.bulkCouponId)
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.name("couponValue")
        intAdapter.toJson(writer, value_.couponValue)
        writer.name("couponCount")
        intAdapter.toJson(writer, value_.couponCount)
        writer.name("expiryDays")
        intAdapter.toJson(writer, value_.expiryDays)
        // The optional keys are always named; for a null field, the nullable adapter and the
        // writer's serializeNulls setting decide what appears.
        writer.name("groupId")
        nullableIntAdapter.toJson(writer, value_.groupId)
        writer.name("groupName")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.endObject()
    }
}
