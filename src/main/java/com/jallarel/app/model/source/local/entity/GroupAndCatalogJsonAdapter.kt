/*
 * Converts a GroupAndCatalog to and from a JSON object that holds a nested group and a nested
 * catalog, handing each nested value to the Moshi adapter for its type. When reading, both keys
 * must be present and non-null, and unknown keys are skipped. When writing, a null GroupAndCatalog
 * throws unless the adapter is wrapped with nullSafe().
 */
package com.jallarel.app.model.source.local.entity

import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GroupAndCatalogJsonAdapter(moshi: Moshi) : JsonAdapter<GroupAndCatalog>() {
    private val options = JsonReader.Options.of("group", "catalog")
    /**
     * The nested adapters come from the Moshi instance passed to the constructor, so Group and
     * Catalog are read and written by whatever adapters that instance holds for those types.
     */
    private val groupAdapter: JsonAdapter<Group> = moshi.adapter(
            Group::class.java, emptySet(), "group")
    private val catalogAdapter: JsonAdapter<Catalog> = moshi.adapter(
            Catalog::class.java, emptySet(), "catalog")

    override fun fromJson(reader: JsonReader): GroupAndCatalog {
        var group: Group? = null
        var catalog: Catalog? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> group = groupAdapter.fromJson(reader) ?: throw unexpectedNull("group",
                        "group", reader)
                1 -> catalog = catalogAdapter.fromJson(reader) ?: throw unexpectedNull("catalog",
                        "catalog", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue steps over the unknown key and its whole
                    // value, including any nested object or array, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupAndCatalog(
                group = group ?: throw missingProperty("group", "group", reader),
                catalog = catalog ?: throw missingProperty("catalog", "catalog", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupAndCatalog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        groupAdapter.toJson(writer, value_.group)
        writer.name("catalog")
        catalogAdapter.toJson(writer, value_.catalog)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupAndCatalog)"
}
