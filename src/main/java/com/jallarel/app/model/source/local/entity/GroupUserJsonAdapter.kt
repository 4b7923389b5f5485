/*
 * Reads and writes GroupUser as a JSON object whose six keys are all required and non-null. Two
 * properties use other JSON names: joiningDate is joinDate and name is userName. The options list
 * and toJson's key names must therefore use the JSON spelling, and the error calls pass the
 * property name first and the JSON name second. fromJson collects each key into a nullable local
 * in any order and skips unknown keys. It builds the object only after endObject.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupUserJsonAdapter(moshi: Moshi) : JsonAdapter<GroupUser>() {
    /**
     * Positions 0 to 5 are the branch numbers in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "isOwner", "phoneNumber", "joinDate", "userName", "dpUrl")

    /**
     * Int::class.java is the primitive int, which suits userId because a null is never accepted
     * for it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "userId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOwner")

    /**
     * This one string adapter serves phoneNumber, joinDate, userName and dpUrl alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * 31 is the exact length: 21 prefix characters, 9 of GroupUser and one parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GroupUser").append(')')
    }

    /**
     * Keys are written in the same order as the options list, and every key is written each time.
     */
    override fun toJson(writer: JsonWriter, value_: GroupUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("isOwner")
        booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("joinDate")
        stringAdapter.toJson(writer, value_.joiningDate)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("dpUrl")
        stringAdapter.toJson(writer, value_.dpUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GroupUser {
        reader.beginObject()
        var userId: Int? = null
        var isOwner: Boolean? = null
        var phoneNumber: String? = null
        var joiningDate: String? = null
        var name: String? = null
        var dpUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    isOwner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOwner", "isOwner", reader)
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }
                3 -> {
                    // The error names the property joiningDate and the JSON key joinDate, so the
                    // message shows both spellings.
                    joiningDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("joiningDate", "joinDate", reader)
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "userName", reader)
                }
                5 -> {
                    dpUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // here along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so when several fields are missing only the first,
        // starting with userId, is reported.
        return GroupUser(userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            joiningDate = joiningDate ?: throw Util.missingProperty("joiningDate", "joinDate", reader),
            name = name ?: throw Util.missingProperty("name", "userName", reader),
            dpUrl = dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader)
        )
    }
}
