/*
 * Converts ProductJsonList to and from a JSON object whose single key productJson holds an array.
 * The array is handled by a Moshi adapter for List<ProductJson>, which relies on whatever adapter
 * Moshi supplies for the ProductJson elements. Unlike the nullable fields inside each element, the
 * list itself is required.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ProductJsonListJsonAdapter(moshi: Moshi) : JsonAdapter<ProductJsonList>() {
    private val options_: JsonReader.Options = JsonReader.Options.of("productJson")

    /**
     * Types.newParameterizedType keeps the element type, which the plain List class would lose to
     * erasure, so Moshi can choose an element adapter.
     */
    private val listOfProductJsonAdapter_: JsonAdapter<List<ProductJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductJson::class.java),
            emptySet(), "productJson")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductJsonList").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProductJsonList {
        var productJson: List<ProductJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options_)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null array value fails at once; a missing key is caught after the loop; a
                // repeated key keeps the last array.
                0 -> productJson = this.listOfProductJsonAdapter_.fromJson(reader) ?:
                        throw Util.unexpectedNull("productJson", "productJson", reader)
            }
        }
        reader.endObject()
        return ProductJsonList(
                productJson = productJson ?: throw Util.missingProperty("productJson", "productJson",
                        reader)
        )
    }

    /**
     * Rejects a null wrapper; a non-null one is written with the list as its only key.
     */
    override fun toJson(writer: JsonWriter, value_: ProductJsonList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("productJson")
        this.listOfProductJsonAdapter_.toJson(writer, value_.productJson)
        writer.endObject()
    }
}
