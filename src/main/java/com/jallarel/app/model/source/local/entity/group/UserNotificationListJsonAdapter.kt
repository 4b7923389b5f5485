/*
 * Converts UserNotificationList values to and from JSON objects with Moshi. fromJson walks the
 * object's keys once, matching each against the options table by position, and keeps the latest
 * value for each key in a local. It builds the result only after the object closes, so a missing
 * required key is reported at the end, while an explicit null in a required field fails at once.
 * toJson writes the same ten keys in a fixed order. String, Int and Float conversion is handed to
 * adapters taken from the Moshi instance given to the constructor.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserNotificationListJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserNotificationList>() {
    /**
     * selectName returns a key's position in this list, and fromJson's when branches match on
     * those positions. Reordering or inserting names here means renumbering every branch. A key
     * not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderImageUrl", "sellerName",
            "notificationTime", "dpUrl", "catalogImageUrl", "idValue", "amount", "groupId", "tag",
            "notificationType")

    /**
     * One non-null String adapter serves every required string field in both directions. The last
     * argument only names the property in Moshi's error if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orderImageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sellerName")

    /**
     * The same Int adapter decodes and writes both idValue and groupId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "idValue")

    /**
     * javaObjectType asks for the boxed Float adapter, so a JSON null can come back as null for
     * amount.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "amount")

    /**
     * The 42 is only the builder's starting capacity, equal to the label's length: 21 + 20 + 1
     * characters.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("UserNotificationList").append(')') }

    public override fun fromJson(reader: JsonReader): UserNotificationList {
        // Each local starts null, meaning "not seen yet". After the loop, a required local that is
        // still null means its key never appeared.
        var orderImageUrl: String? = null
        var sellerName: String? = null
        var notificationTime: String? = null
        var dpUrl: String? = null
        var catalogImageUrl: String? = null
        var idValue: Int? = null
        var amount: Float? = null
        var groupId: Int? = null
        var tag: String? = null
        var notificationType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name then value, so the reader stays on the next
                    // key. Their content is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // In a required field, a JSON null throws here with the reader's path, unlike
                    // an absent key, which is caught only after endObject. If a key repeats, the
                    // last value wins.
                    orderImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderImageUrl", "orderImageUrl", reader)
                }
                // sellerName accepts both null and absence, and either leaves it null in the
                // result.
                1 -> sellerName = nullableStringAdapter.fromJson(reader)
                2 -> {
                    notificationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationTime",
                            "notificationTime", reader)
                }
                3 -> {
                    dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "dpUrl",
                            reader)
                }
                4 -> {
                    catalogImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogImageUrl",
                            "catalogImageUrl", reader)
                }
                5 -> {
                    idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idValue", "idValue",
                            reader)
                }
                // amount, like sellerName, treats null and absence alike.
                6 -> amount = nullableFloatAdapter.fromJson(reader)
                7 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId",
                            reader)
                }
                8 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                }
                9 -> {
                    notificationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationType",
                            "notificationType", reader)
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Arguments are checked in the order written. For example, {"orderImageUrl":"a"} alone
        // passes orderImageUrl, then fails on notificationTime through missingProperty.
        return UserNotificationList(orderImageUrl = orderImageUrl ?: throw Util.missingProperty("orderImageUrl",
            "orderImageUrl", reader), sellerName = sellerName, notificationTime = notificationTime
                ?: throw Util.missingProperty("notificationTime", "notificationTime", reader),
                dpUrl = dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
                catalogImageUrl = catalogImageUrl ?: throw Util.missingProperty("catalogImageUrl",
                "catalogImageUrl", reader), idValue = idValue ?: throw Util.missingProperty("idValue",
                "idValue", reader), amount = amount, groupId = groupId ?: throw Util.missingProperty("groupId",
                "groupId", reader), tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
                notificationType = notificationType ?: throw Util.missingProperty("notificationType",
                "notificationType", reader))
    }

    /**
     * Writes keys in the same order as options, including sellerName and amount. Whether their
     * null values appear in the output depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: UserNotificationList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderImageUrl")
        stringAdapter.toJson(writer, value_.orderImageUrl)
        writer.name("sellerName")
        nullableStringAdapter.toJson(writer, value_.sellerName)
        writer.name("notificationTime")
        stringAdapter.toJson(writer, value_.notificationTime)
        writer.name("dpUrl")
        stringAdapter.toJson(writer, value_.dpUrl)
        writer.name("catalogImageUrl")
        stringAdapter.toJson(writer, value_.catalogImageUrl)
        writer.name("idValue")
        intAdapter.toJson(writer, value_.idValue)
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value_.amount)
        writer.name("groupId")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("notificationType")
        stringAdapter.toJson(writer, value_.notificationType)
        writer.endObject()
    }
}
