/*
 * Converts ProductJson to and from a JSON object with keys productId and Quantity, sharing one
 * nullable Int adapter from Moshi for both values. Parsing collects values in locals and builds
 * the object after endObject; writing emits both keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ProductJson>() {
    /**
     * Index 0 maps to productId and 1 to Quantity in the when of fromJson.
     */
    private val options_: JsonReader.Options = JsonReader.Options.of("productId", "Quantity")

    private val nullableIntAdapter_: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "productId")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProductJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProductJson {
        var productId: Int? = null
        var Quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options_)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both fields are nullable, so an explicit null or a missing key just leaves null
                // and no required-key error can occur; a repeated key keeps its last value.
                0 -> productId = this.nullableIntAdapter_.fromJson(reader)
                1 -> Quantity = this.nullableIntAdapter_.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductJson(
                productId = productId,
                Quantity = Quantity
        )
    }

    /**
     * A null ProductJson itself is rejected; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ProductJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("productId")
        this.nullableIntAdapter_.toJson(writer, value_.productId)
        writer.name("Quantity")
        this.nullableIntAdapter_.toJson(writer, value_.Quantity)
        writer.endObject()
    }
}
