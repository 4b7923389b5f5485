/*
 * Reads and writes GroupJoinResponse as a JSON object with two keys. fromJson matches keys by
 * their index in the options table and skips unknown ones. Both keys must be present with non-null
 * integer values. toJson writes both keys in the same fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class GroupJoinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupJoinResponse>() {


    /**
     * In fromJson, index 0 feeds groupId and index 1 feeds joinActionType, so this order must
     * match the when branches.
     */
    private val options: Options = Options.of("groupId", "joinActionType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "groupId")

    override fun fromJson(reader: JsonReader): GroupJoinResponse {
        reader.beginObject()
        // Null here means the key has not been seen yet, and a second occurrence of the same key
        // overwrites the first.
        var groupId: Int? = null
        var joinActionType: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    groupId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                }
                1 -> {
                    joinActionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinActionType", "joinActionType", reader)
                }
            }
        }
        reader.endObject()

        // For example, {"groupId": 5} with no joinActionType gets through the loop and then throws
        // here as a missing property.
        return GroupJoinResponse(
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                joinActionType = joinActionType ?: throw Util.missingProperty("joinActionType", "joinActionType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupJoinResponse?) {
        // Writing null is refused, so nullable values need the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("joinActionType")
        intAdapter.toJson(writer, value_.joinActionType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupJoinResponse)"

}
