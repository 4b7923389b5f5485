/*
 * Converts GroupEngagemetDetails to and from JSON with Moshi, under the keys engagementAction and
 * userList. The init block prepares a key table, a String adapter and an adapter for List of
 * GroupEngagemetDetailsList. Both fromJson and toJson use these. fromJson walks the object one key
 * at a time, collects the two values into nullable locals, and builds the data class only when
 * both were present and non-null.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GroupEngagemetDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupEngagemetDetails>() {
    /**
     * Table order sets the selectName results used in fromJson: 0 means engagementAction, 1 means
     * userList, and -1 means any other key.
     */
    private val options: Options
    private val stringAdapter: JsonAdapter<String>
    private val listOfGroupEngagemetDetailsListAdapter:
            JsonAdapter<MutableList<GroupEngagemetDetailsList>>

    init {
        val options =
            Options.of("engagementAction", "userList")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet, "engagementAction")
        this.stringAdapter = stringAdapter
        // The parameterized type List<GroupEngagemetDetailsList> lets Moshi supply a list adapter
        // that delegates each element to the element's own adapter.
        val type =
            Types.newParameterizedType(
                java.util.List::class.java,
                GroupEngagemetDetailsList::class.java
            )
        val listOfGroupEngagemetDetailsListAdapter: JsonAdapter<MutableList<GroupEngagemetDetailsList>> =
            moshi.adapter(type, emptySet, "userList")
        this.listOfGroupEngagemetDetailsListAdapter = listOfGroupEngagemetDetailsListAdapter
    }

    override fun toString(): String {
        // 43 matches the built string exactly: 21 characters for the prefix, 21 for the class name
        // and 1 for the closing parenthesis.
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("GroupEngagemetDetails")
            .append(")")
            .toString()
    }

    override fun fromJson(reader: JsonReader): GroupEngagemetDetails {
        val options = options
        reader.beginObject()
        var str: String? = null
        var list: MutableList<GroupEngagemetDetailsList>? = null
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the previous value; there is no error
            // for duplicates.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    str = stringAdapter.fromJson(reader)
                    // A JSON null for this key fails at once with the key and reader path, rather
                    // than being treated as absent.
                    if (str == null) {
                        val k =
                            Util.unexpectedNull(
                                "engagementAction", "engagementAction", reader
                            )
                        throw k
                    }
                }
                1 -> {
                    list = listOfGroupEngagemetDetailsListAdapter.fromJson(reader)
                    if (list == null) {
                        val k = Util.unexpectedNull("userList", "userList", reader)
                        throw k
                    }
                }
            }
        }
        reader.endObject()
        // For an object holding only userList, the missing engagementAction is reported even
        // though the list was read. If both keys are absent, only engagementAction is named.
        if (str == null) {
            val g = Util.missingProperty("engagementAction", "engagementAction", reader)
            throw g
        } else {
            if (list == null) {
                val g = Util.missingProperty("userList", "userList", reader)
                throw g
            }
            val ret = GroupEngagemetDetails(str, list)
            return ret
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupEngagemetDetails?) {
        // A null instance is rejected before anything is written, so no partial object reaches the
        // writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("engagementAction")
        stringAdapter.toJson(writer, value.engagementAction)
        writer.name("userList")
        listOfGroupEngagemetDetailsListAdapter.toJson(writer, value.userList)
        writer.endObject()
    }
}
