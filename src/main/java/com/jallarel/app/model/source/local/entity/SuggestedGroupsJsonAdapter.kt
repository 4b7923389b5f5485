/*
 * Maps SuggestedGroups to a JSON object whose one required key, suggestedGroup, holds an array of
 * NewGroup objects. Element conversion goes through a list adapter obtained from Moshi, so each
 * group uses whatever adapter Moshi has for NewGroup. fromJson skips unrelated keys and throws if
 * the array is null or absent. An empty array is accepted and yields an empty list.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "ArrayInDataClass", "EnumEntryName",
    "RemoveRedundantQualifierName", "UnusedImport"
)
class SuggestedGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedGroups>() {
    private val options: JsonReader.Options = JsonReader.Options.of("suggestedGroup")

    /**
     * Requests the adapter for List of NewGroup by building the parameterized type at runtime,
     * since a plain class literal cannot carry the element type.
     */
    private val listOfNewGroupAdapter: JsonAdapter<List<NewGroup>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            NewGroup::class.java), emptySet(), "suggestedGroup")

    override fun toString(): String {
            return buildString(37) { append("GeneratedJsonAdapter(SuggestedGroups)") }
    }

    override fun fromJson(reader: JsonReader): SuggestedGroups? {
        reader.beginObject()
        var suggestedGroup: List<NewGroup>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    suggestedGroup = this.listOfNewGroupAdapter.fromJson(reader)
                    if (suggestedGroup == null) {
                        throw Util.unexpectedNull("suggestedGroup",
                            "suggestedGroup", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached when the object had no suggestedGroup key at all, for example {}.
        if (suggestedGroup == null) {
            throw Util.missingProperty("suggestedGroup", "suggestedGroup",
                    reader)
        }
        return SuggestedGroups(
                suggestedGroup = suggestedGroup
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedGroups?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestedGroup")
        this.listOfNewGroupAdapter.toJson(writer, value_.suggestedGroup)
        writer.endObject()
    }

}
