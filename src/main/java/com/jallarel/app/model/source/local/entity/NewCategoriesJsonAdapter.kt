/*
 * Converts NewCategories to and from JSON with Moshi. fromJson walks the object key by key, hands
 * each value to the adapter for that field, and builds the result only after the object closes.
 * toJson writes the four fields back in a fixed order. The child-list adapter decodes nested
 * categories with the adapter Moshi resolves for NewCategories, so trees of any depth pass through
 * this same code.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewCategoriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewCategories>() {
    /**
     * selectName returns a key's position in this list, so this order must match indices 0 to 3 in
     * fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId",
        "categoryName", "imageUrl", "childCategories")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "categoryName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "imageUrl")

    private val nullableListOfNewCategoriesAdapter: JsonAdapter<List<NewCategories>?> = moshi.adapter<List<NewCategories>?>(Types.newParameterizedType(List::class.java, NewCategories::class.java), emptySet(), "childCategories")

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NewCategories").append(')')
    }
    override fun fromJson(reader: JsonReader): NewCategories {
        var categoryId: Int? = null
        var categoryName: String? = null
        var imageUrl: String? = null
        var childCategories: List<NewCategories>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this required field fails here; a repeated key
                    // simply overwrites the earlier value.
                    categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    childCategories = nullableListOfNewCategoriesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were never present, so missingProperty is thrown;
        // imageUrl and childCategories may stay null.
        return NewCategories(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                "categoryName", reader),
            imageUrl = imageUrl,
            childCategories = childCategories
        )
    }

    /**
     * Throws on a null value itself; a null imageUrl or childCategories is passed on, and the
     * writer's serializeNulls setting decides whether its name appears.
     */
    override fun toJson(writer: JsonWriter, value_: NewCategories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("childCategories")
        nullableListOfNewCategoriesAdapter.toJson(writer, value_.childCategories)
        writer.endObject()
    }
}
