/*
 * Converts GroupInvitedUser to and from JSON objects. fromJson walks the object's keys and matches
 * each one against the options table by index. It stores each value in a nullable local, then
 * builds the object, throwing if a required key is absent or if any key holds null. toJson writes
 * all nine keys back in a fixed order. The options table, the when branches and the key names in
 * toJson must keep the same order and spelling.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class GroupInvitedUserJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInvitedUser>() {

    /**
     * selectName returns the indices 0 to 8 from this list, and the when branches in fromJson
     * depend on them. Reordering a name here without reordering its branch would put values into
     * the wrong fields.
     */
    private val options: Options = Options.of("userId", "phoneNumber",
            "joinTime", "userName", "numOrder", "numJoining", "numShare",
            "dpUrl", "userLevelText")

    /**
     * This one adapter serves all four Int fields: userId, numOrder, numJoining and numShare.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * This one adapter serves all five String fields, including userLevelText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phoneNumber")

    override fun toString(): String = "GeneratedJsonAdapter(GroupInvitedUser)"

    override fun fromJson(reader: JsonReader): GroupInvitedUser {
        reader.beginObject()
        // Each local stays null until its key is read, which is how a missing key is told apart
        // from a present one when the object is built. If a key appears twice, the later value
        // overwrites the earlier one.
        var userId: Int? = null
        var phoneNumber: String? = null
        var joiningDate: String? = null
        var name: String? = null
        var numOrder: Int? = null
        var numJoining: Int? = null
        var numShare: Int? = null
        var dpUrl: String? = null
        var userLevelText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, such as an extra "groupId", is skipped together with its
                    // value, so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null throws at once, naming both the Kotlin
                // property and the JSON key. This holds for userLevelText too, even though leaving
                // that key out is allowed.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                2 -> joiningDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joiningDate", "joinTime", reader)
                3 ->  name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "userName", reader)
                4 -> numOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numOrder", "numOrder", reader)
                5 -> numJoining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numJoining", "numJoining", reader)
                6 -> numShare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numShare", "numShare", reader)
                7 -> dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
                8 -> userLevelText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userLevelText", "userLevelText", reader)
            }
        }
        reader.endObject()

        // Every field except userLevelText must have been seen. For example, an object without
        // dpUrl is read to its end and then throws here, while an object without userLevelText is
        // built with an empty string.
        return GroupInvitedUser(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                joiningDate = joiningDate ?: throw Util.missingProperty("joiningDate", "joinTime", reader),
                name = name ?: throw Util.missingProperty("name", "userName", reader),
                numOrder = numOrder ?: throw Util.missingProperty("numOrder", "numOrder", reader),
                numJoining = numJoining ?: throw Util.missingProperty("numJoining", "numJoining", reader),
                numShare = numShare ?: throw Util.missingProperty("numShare", "numShare", reader),
                dpUrl = dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
                userLevelText = userLevelText ?: ""
        )
    }


    override fun toJson(writer: JsonWriter, value_: GroupInvitedUser?) {
        // A null value cannot be written, so callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)

        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)

        writer.name("joinTime")
        stringAdapter.toJson(writer, value_.joiningDate)

        writer.name("userName")
        stringAdapter.toJson(writer, value_.name)

        writer.name("numOrder")
        intAdapter.toJson(writer, value_.numOrder)

        writer.name("numJoining")
        intAdapter.toJson(writer, value_.numJoining)

        writer.name("numShare")
        intAdapter.toJson(writer, value_.numShare)

        writer.name("dpUrl")
        stringAdapter.toJson(writer, value_.dpUrl)

        // userLevelText is always written, even when empty, so a read-write round trip keeps the
        // same set of keys.
        writer.name("userLevelText")
        stringAdapter.toJson(writer, value_.userLevelText)

        writer.endObject()
    }


}
