/*
 * Reads and writes UserDataNotificationList as a JSON object with six keys, handing each value to
 * a per-type adapter from the given Moshi instance. fromJson collects values into locals and
 * records in a bit mask whether the defaulted parameter was supplied. It then builds the object
 * through the primary constructor, or through the Kotlin defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all six keys in declaration order and throws on a
 * null value.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDataNotificationListJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserDataNotificationList>() {
    private val options = JsonReader.Options.of(
            "amount",
            "manufacturerName",
            "notificationId",
            "groupId",
            "time",
            "notificationType",
    )

    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "manufacturerName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "notificationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "time")

    /**
     * Volatile makes a constructor looked up on one thread visible to others; two threads may both
     * look it up the first time, and either lookup serves as the cache.
     */
    @Volatile
    private var constructorRef: Constructor<UserDataNotificationList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserDataNotificationList)"

    override fun fromJson(reader: JsonReader): UserDataNotificationList {
        reader.beginObject()
        var amount: Float? = null
        var manufacturerName: String? = null
        var notificationId: Int? = null
        var groupId: Int? = null
        var time: String? = null
        var notificationType: String? = null
        // Bit 1 is cleared once manufacturerName is read; a set bit means its default is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableFloatAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null throws through Util.unexpectedNull instead of falling
                    // back to the empty-string default; only an absent key gets the default.
                    manufacturerName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "manufacturerName", "manufacturerName", reader)
                    // -3 has every bit set except bit 1 (value 2), so the AND clears just that
                    // bit; for example, -1 and -3 gives -3.
                    mask0 = mask0 and -3
                }
                2 -> {
                    notificationId = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    groupId = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    time = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    notificationType = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -3 means manufacturerName, the only defaulted parameter, was read, so the primary
        // constructor is called directly; the cast succeeds because that branch never stores null.
        return if (mask0 == -3) {
            UserDataNotificationList(
                    amount = amount,
                    manufacturerName = manufacturerName as String,
                    notificationId = notificationId,
                    groupId = groupId,
                    time = time,
                    notificationType = notificationType,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor.
            val localConstructor: Constructor<UserDataNotificationList> =
                    this.constructorRef
                            ?: UserDataNotificationList::class.java.getDeclaredConstructor(
                            Float::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments follow the defaults constructor's signature: the six values, then mask0,
            // where a set bit 1 makes it use an empty string in place of the null
            // manufacturerName, then null for the marker; a JSON object without manufacturerName
            // leaves mask0 at -1.
            localConstructor.newInstance(
                    amount,
                    manufacturerName,
                    notificationId,
                    groupId,
                    time,
                    notificationType,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserDataNotificationList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether the null is actually emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value_.amount)
        writer.name("manufacturerName")
        stringAdapter.toJson(writer, value_.manufacturerName)
        writer.name("notificationId")
        nullableIntAdapter.toJson(writer, value_.notificationId)
        writer.name("groupId")
        nullableIntAdapter.toJson(writer, value_.groupId)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("notificationType")
        nullableStringAdapter.toJson(writer, value_.notificationType)
        writer.endObject()
    }
}
