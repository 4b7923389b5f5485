/*
 * Converts GroupEngagemetDetails2 to and from JSON with Moshi, using the keys engagementAction and
 * userList. The constructor builds a key table and two delegate adapters once: one for String and
 * one for List of GroupFollowersList. fromJson and toJson reuse them on every call. Reading
 * accepts the keys in any order and skips unknown ones, but rejects a null or missing value for
 * either key.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GroupEngagemetDetails2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupEngagemetDetails2>() {
    /**
     * The position of each key in this table is what selectName returns below: 0 for
     * engagementAction, 1 for userList.
     */
    private val options: Options
    private val stringAdapter: JsonAdapter<String>
    private val listOfGroupFollowersListAdapter: JsonAdapter<MutableList<GroupFollowersList>>
    init {
        val options =
            Options.of("engagementAction", "userList")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet, "engagementAction")
        this.stringAdapter = stringAdapter
        // Builds the runtime type List<GroupFollowersList> so Moshi returns an adapter that also
        // converts each element; the raw List class alone would carry no element type.
        val type =
            Types.newParameterizedType(
                java.util.List::class.java,
                GroupFollowersList::class.java
            )
        val listOfGroupFollowersListAdapter: JsonAdapter<MutableList<GroupFollowersList>> =
            moshi.adapter(type, emptySet, "userList")
        this.listOfGroupFollowersListAdapter = listOfGroupFollowersListAdapter
    }

    override fun toString(): String {
        // A capacity of 44 is the exact result length: 21 characters of prefix, 22 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("GroupEngagemetDetails2")
            .append(")")
            .toString()
    }

    override fun fromJson(reader: JsonReader): GroupEngagemetDetails2 {
        val options = options
        reader.beginObject()
        var str: String? = null
        var list: MutableList<GroupFollowersList>? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one, because each case
            // only reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    str = stringAdapter.fromJson(reader)
                    if (str == null) {
                        val k =
                            Util.unexpectedNull(
                                "engagementAction", "engagementAction", reader
                            )
                        throw k
                    }
                }
                1 -> {
                    list = listOfGroupFollowersListAdapter.fromJson(reader)
                    if (list == null) {
                        val k = Util.unexpectedNull("userList", "userList", reader)
                        throw k
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object has been read. For input {}, both locals
        // are null, and only the engagementAction error is thrown because it is checked first.
        if (str == null) {
            val g = Util.missingProperty("engagementAction", "engagementAction", reader)
            throw g
        } else {
            if (list == null) {
                val g = Util.missingProperty("userList", "userList", reader)
                throw g
            }
            val ret = GroupEngagemetDetails2(str, list)
            return ret
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupEngagemetDetails2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("engagementAction")
        stringAdapter.toJson(writer, value.engagementAction)
        writer.name("userList")
        // Keys are always written as engagementAction then userList, whatever order they had when
        // read.
        listOfGroupFollowersListAdapter.toJson(writer, value.userList)
        writer.endObject()
    }
}
