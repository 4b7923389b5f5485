/*
 * Reads and writes ProductCategory as a JSON object with keys categoryId, categoryName, imageUrl
 * and isSelected, using Int, String and Boolean adapters taken from Moshi at construction.
 * fromJson collects values into locals while walking the object and builds the result only after
 * endObject, so required-key checks see the whole object. A bit mask records whether isSelected
 * was read: if so, the plain constructor is used; otherwise a reflective constructor that applies
 * Kotlin defaults is looked up once and cached in constructorRef.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {
    /**
     * Option indexes 0 to 3 follow this key order and are what the when branches in fromJson match
     * on, so reordering the names would route values to the wrong fields.
     */
    private val options_: JsonReader.Options = JsonReader.Options.of("categoryId", "categoryName",
            "imageUrl", "isSelected")

    private val intAdapter_: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "categoryId")

    private val stringAdapter_: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "categoryName")

    private val booleanAdapter_: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    /**
     * Filled the first time an object lacks isSelected; volatile so a constructor stored by one
     * thread is seen by others, and concurrent first calls at worst each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCategory>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductCategory").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProductCategory {
        var categoryId: Int? = null
        var categoryName: String? = null
        var imageUrl: String? = null
        var isSelected: Boolean = false
        // Every bit starts set; bit 3 (0x8) stands for isSelected, the fourth constructor
        // parameter. Example: an object with all four keys clears it, leaving 0x8.inv(), which is
        // -9.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options_)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, while an absent key is
                // only detected after the loop through missingProperty.
                0 -> categoryId = this.intAdapter_.fromJson(reader) ?:
                        throw Util.unexpectedNull("categoryId", "categoryId", reader)
                1 -> categoryName = this.stringAdapter_.fromJson(reader) ?:
                        throw Util.unexpectedNull("categoryName", "categoryName", reader)
                2 -> imageUrl = this.stringAdapter_.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                3 -> {
                    isSelected = this.booleanAdapter_.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Clear the bit of isSelected: its default value is not needed
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // True only when isSelected was read, so every argument comes from the JSON and the plain
        // constructor suffices.
        if (mask == 0x8.inv()) {
            return ProductCategory(
                    categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                            reader),
                    categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                            "categoryName", reader),
                    imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                    isSelected = isSelected
            )
        } else {
            // Missing isSelected: use the synthetic constructor that fills in default values
            val localConstructor: Constructor<ProductCategory> = this.constructorRef ?:
                    ProductCategory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With bit 3 still set, the constructor uses the declared default for isSelected and
            // ignores the false held in the local; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                    categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
                            reader),
                    imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                    isSelected,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        this.intAdapter_.toJson(writer, value_.categoryId)
        writer.name("categoryName")
        this.stringAdapter_.toJson(writer, value_.categoryName)
        writer.name("imageUrl")
        this.stringAdapter_.toJson(writer, value_.imageUrl)
        writer.name("isSelected")
        this.booleanAdapter_.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
