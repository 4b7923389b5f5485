/*
 * Converts UserAbuse objects to and from JSON objects with Moshi, matching nineteen keys by name.
 * fromJson reads each field into its own nullable local, then builds UserAbuse and throws if a
 * required key was missing or held null. toJson writes all nineteen keys in a fixed order through
 * the same per-type adapters. The options table and adapters are built once per instance and used
 * by both directions.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi JsonAdapter for UserAbuse.
 */
class UserAbuseJsonAdapter(moshi: Moshi) : JsonAdapter<UserAbuse>() {

    /**
     * The order of names here sets the index selectName returns, and the when branches in fromJson
     * depend on it: "ownerId" is sixth, so it yields 5 and lands in branch 5. Inserting a name
     * shifts every later index.
     */
    private val options = JsonReader.Options.of(
        "abuseLog", "userText", "userDpUrl", "ownerDpUrl",
        "isHappyWithClosure", "ownerId", "userName", "abuseType",
        "closureType", "closureText", "userId", "relatedId",
        "realOrderId", "groupName", "abuseDate", "ownerName",
        "activeStatus", "abuseId", "abuseText"
    )

    /**
     * Asks Moshi for a List<AbuseLogItem> adapter through a parameterized type so the element type
     * is known; the last argument names the property in Moshi's error messages.
     */
    private val nullableListOfAbuseLogItemAdapter = moshi.adapter<List<AbuseLogItem>?>(
        Types.newParameterizedType(List::class.java, AbuseLogItem::class.java), emptySet(), "abuseLog"
    )
    /**
     * One String adapter serves every required string key; fromJson turns a null it returns into
     * an unexpectedNull error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userText")
    /**
     * javaObjectType requests the boxed Boolean so a JSON null can come back as null instead of
     * failing.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isHappyWithClosure")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "ownerId")
    /**
     * Boxed Int, used only for closureType, which may be null or absent.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "closureType")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "closureText")
    /**
     * Used only for activeStatus; a null result is rejected in fromJson.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "activeStatus")

    /**
     * Reads one JSON object, dispatching on each key's index in options, and builds UserAbuse only
     * after the closing brace has been consumed.
     */
    override fun fromJson(reader: JsonReader): UserAbuse? {
        // Every slot starts as null, so after the loop null means the key never appeared or held
        // null. For a key that appears twice, the last value wins.
        var abuseLog: List<AbuseLogItem>? = null
        var userText: String? = null
        var userDpUrl: String? = null
        var ownerDpUrl: String? = null
        var isHappyWithClosure: Boolean? = null
        var ownerId: Int? = null
        var userName: String? = null
        var abuseType: Int? = null
        var closureType: Int? = null
        var closureText: String? = null
        var userId: Int? = null
        var relatedId: Int? = null
        var realOrderId: Int? = null
        var groupName: String? = null
        var abuseDate: String? = null
        var ownerName: String? = null
        var activeStatus: Boolean? = null
        var abuseId: Int? = null
        var abuseText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // abuseLog is optional: an explicit null and an absent key both leave it null.
                0 -> abuseLog = nullableListOfAbuseLogItemAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails here with unexpectedNull. A key
                // that is simply absent fails later with missingProperty.
                1 -> userText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userText", "userText", reader)
                2 -> userDpUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userDpUrl", "userDpUrl", reader)
                3 -> ownerDpUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ownerDpUrl", "ownerDpUrl", reader)
                4 -> isHappyWithClosure = nullableBooleanAdapter.fromJson(reader)
                5 -> ownerId = intAdapter.fromJson(reader) ?: throw unexpectedNull("ownerId", "ownerId", reader)
                6 -> userName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userName", "userName", reader)
                7 -> abuseType = intAdapter.fromJson(reader) ?: throw unexpectedNull("abuseType", "abuseType", reader)
                8 -> closureType = nullableIntAdapter.fromJson(reader)
                9 -> closureText = nullableStringAdapter.fromJson(reader)
                10 -> userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
                11 -> relatedId = intAdapter.fromJson(reader) ?: throw unexpectedNull("relatedId", "relatedId", reader)
                12 -> realOrderId = intAdapter.fromJson(reader) ?: throw unexpectedNull("realOrderId", "realOrderId", reader)
                13 -> groupName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupName", "groupName", reader)
                14 -> abuseDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("abuseDate", "abuseDate", reader)
                15 -> ownerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ownerName", "ownerName", reader)
                16 -> activeStatus = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("activeStatus", "activeStatus", reader)
                17 -> abuseId = intAdapter.fromJson(reader) ?: throw unexpectedNull("abuseId", "abuseId", reader)
                18 -> abuseText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("abuseText", "abuseText", reader)
                -1 -> {
                    // An unknown key yields -1. Both its name and its value must be skipped, or
                    // the next hasNext/selectName would read the stray value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever encloses
        // it.
        reader.endObject()

        // Required fields throw missingProperty in argument order. For {"userText":"x"}, userDpUrl
        // is the first one checked that is absent, so it is named in the error. The four nullable
        // fields pass through as null.
        return UserAbuse(
            abuseLog = abuseLog,
            userText = userText ?: throw missingProperty("userText", "userText", reader),
            userDpUrl = userDpUrl ?: throw missingProperty("userDpUrl", "userDpUrl", reader),
            ownerDpUrl = ownerDpUrl ?: throw missingProperty("ownerDpUrl", "ownerDpUrl", reader),
            isHappyWithClosure = isHappyWithClosure,
            ownerId = ownerId ?: throw missingProperty("ownerId", "ownerId", reader),
            userName = userName ?: throw missingProperty("userName", "userName", reader),
            abuseType = abuseType ?: throw missingProperty("abuseType", "abuseType", reader),
            closureType = closureType,
            closureText = closureText,
            userId = userId ?: throw missingProperty("userId", "userId", reader),
            relatedId = relatedId ?: throw missingProperty("relatedId", "relatedId", reader),
            realOrderId = realOrderId ?: throw missingProperty("realOrderId", "realOrderId", reader),
            groupName = groupName ?: throw missingProperty("groupName", "groupName", reader),
            abuseDate = abuseDate ?: throw missingProperty("abuseDate", "abuseDate", reader),
            ownerName = ownerName ?: throw missingProperty("ownerName", "ownerName", reader),
            activeStatus = activeStatus ?: throw missingProperty("activeStatus", "activeStatus", reader),
            abuseId = abuseId ?: throw missingProperty("abuseId", "abuseId", reader),
            abuseText = abuseText ?: throw missingProperty("abuseText", "abuseText", reader)
        )
    }

    /**
     * The non-null parameter type of UserAbuse fields means a null root cannot be written. Callers
     * needing that must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserAbuse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted, including the nullable ones. A null there becomes JSON null or is
        // dropped, depending on the writer's serializeNulls setting.
        writer.beginObject()
        // Each name call must come immediately before its value, or JsonWriter rejects the
        // sequence.
        writer.name("abuseLog")
        nullableListOfAbuseLogItemAdapter.toJson(writer, value.abuseLog)
        writer.name("userText")
        stringAdapter.toJson(writer, value.userText)
        writer.name("userDpUrl")
        stringAdapter.toJson(writer, value.userDpUrl)
        writer.name("ownerDpUrl")
        stringAdapter.toJson(writer, value.ownerDpUrl)
        writer.name("isHappyWithClosure")
        nullableBooleanAdapter.toJson(writer, value.isHappyWithClosure)
        writer.name("ownerId")
        intAdapter.toJson(writer, value.ownerId)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("abuseType")
        intAdapter.toJson(writer, value.abuseType)
        writer.name("closureType")
        nullableIntAdapter.toJson(writer, value.closureType)
        writer.name("closureText")
        nullableStringAdapter.toJson(writer, value.closureText)
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("relatedId")
        intAdapter.toJson(writer, value.relatedId)
        writer.name("realOrderId")
        intAdapter.toJson(writer, value.realOrderId)
        writer.name("groupName")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("abuseDate")
        stringAdapter.toJson(writer, value.abuseDate)
        writer.name("ownerName")
        stringAdapter.toJson(writer, value.ownerName)
        writer.name("activeStatus")
        booleanAdapter.toJson(writer, value.activeStatus)
        writer.name("abuseId")
        intAdapter.toJson(writer, value.abuseId)
        writer.name("abuseText")
        stringAdapter.toJson(writer, value.abuseText)
        // Closes the object opened above, so the writer is ready for the next value.
        writer.endObject()
    }

    /**
     * Fixed label identifying this adapter in logs and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserAbuse)"
}
