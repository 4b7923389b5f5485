/*
 * Reads and writes ShoppingCartProductDetails as a JSON object with the single key productDetails,
 * which holds a list of ShoppingCart. The list adapter is fetched from Moshi once in init and
 * reused by fromJson and toJson. Unknown keys are skipped while reading. The list is required, so
 * a null or absent value throws.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ShoppingCartProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingCartProductDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productDetails")

    private val listOfShoppingCartAdapter: JsonAdapter<List<ShoppingCart>>

    init {
        // MutableList::class.java is java.util.List, the same Java class as List, so this resolves
        // to the usual List<ShoppingCart> adapter.
        val type = Types.newParameterizedType(
            MutableList::class.java,
            ShoppingCart::class.java
        )
        val emptySet = emptySet<Annotation>()

        listOfShoppingCartAdapter = moshi.adapter(type, emptySet, "products")
    }

    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(ShoppingCartProductDetails)").toString()
    }

    override fun fromJson(reader: JsonReader): ShoppingCartProductDetails {
        var products: List<ShoppingCart>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = listOfShoppingCartAdapter.fromJson(reader)
                    // An explicit JSON null throws unexpectedNull at once, while a missing key is
                    // only noticed after endObject and throws missingProperty.
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "productDetails", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // The one property has no default, so no mask or reflected constructor is needed.
        return ShoppingCartProductDetails(
            products
                ?: throw Util.missingProperty(
                    "products",
                    "productDetails", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShoppingCartProductDetails?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("productDetails")
        listOfShoppingCartAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
