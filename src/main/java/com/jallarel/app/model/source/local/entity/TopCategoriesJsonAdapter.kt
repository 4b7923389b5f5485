/*
 * Converts TopCategories to and from a JSON object with four required keys. fromJson loops over
 * the fields and uses each name's index in the options table to pick the shared int or string
 * adapter. It defers all presence checks until endObject, so fields may arrive in any order. Error
 * messages pass both the Kotlin property name and the JSON key, which differ for the two ids.
 * toJson emits the keys in the same order as the options table.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "ArrayInDataClass", "EnumEntryName",
    "RemoveRedundantQualifierName", "UnusedImport"
)
class TopCategoriesJsonAdapter(moshi: Moshi) : JsonAdapter<TopCategories>() {
    /**
     * Indices 0 to 3 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "parentCategoryId",
            "categoryName", "imageUrl")

    /**
     * A single int adapter is reused for both ids, and the string adapter below serves both the
     * name and the URL.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "newCategoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "categoryName")

    override fun toString(): String {
            return buildString(35) { append("GeneratedJsonAdapter(TopCategories)") }
    }

    override fun fromJson(reader: JsonReader): TopCategories? {
        reader.beginObject()
        var categoryId: Int? = null
        var parentCategoryId: Int? = null
        var categoryName: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A non-integer number such as 5.5 makes the int adapter throw rather than
                    // truncate.
                    categoryId = this.intAdapter.fromJson(reader)
                    if (categoryId == null) {
                        // The first argument is the Kotlin property name and the second the JSON
                        // key, so the message names both.
                        throw Util.unexpectedNull("newCategoryId",
                            "categoryId", reader)
                    }
                }
                1 -> {
                    parentCategoryId = this.intAdapter.fromJson(reader)
                    if (parentCategoryId == null) {
                        throw Util.unexpectedNull("newParentCategoryId", "parentCategoryId", reader)
                    }
                }
                2 -> {
                    categoryName = this.stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName",
                            "categoryName", reader)
                    }
                }
                3 -> {
                    imageUrl = this.stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl",
                            "imageUrl", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (categoryId == null) {
            throw Util.missingProperty("newCategoryId", "categoryId",
                    reader)
        }
        // For an object with categoryId, categoryName and imageUrl but no parentCategoryId, the
        // check above passes and this one throws.
        if (parentCategoryId == null) {
            throw Util.missingProperty("newParentCategoryId",
                    "parentCategoryId", reader)
        }
        if (categoryName == null) {
            throw Util.missingProperty("categoryName", "categoryName", reader)
        }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "imageUrl", reader)
        }
        return TopCategories(
                newCategoryId = categoryId,
                newParentCategoryId = parentCategoryId,
                categoryName = categoryName,
                imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopCategories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written for every non-null value; no field is optional on output.
        writer.beginObject()
        writer.name("categoryId")
        this.intAdapter.toJson(writer, value_.newCategoryId)
        writer.name("parentCategoryId")
        this.intAdapter.toJson(writer, value_.newParentCategoryId)
        writer.name("categoryName")
        this.stringAdapter.toJson(writer, value_.categoryName)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

}
