/*
 * Converts ProductLiveDetails to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed option list, decodes the value with the adapter for that field's type and keeps
 * it in a nullable local. It builds the object only after the whole JSON object has been read. All
 * eight fields are required and non-null: an explicit JSON null fails as soon as it is read, and a
 * missing key fails when the object is built. toJson writes all eight keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductLiveDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductLiveDetails>() {
    /**
     * The position of a name in this list is what selectName returns, and it selects the branch in
     * fromJson. The property size is read from "sizeString" and the property quantity from
     * "requestedQuantity".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productId", "price", "sizeString", "requestedQuantity",
            "availableQuantity", "easyReturnSelected", "easyReturnAmount", "stockInfo")

    /**
     * One Int adapter serves productId, quantity, availableQuantity and easyReturnAmount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "productId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "size")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "easyReturnSelected")

    /**
     * Requested as the parameterized type MutableList<SizeInfo>, so Moshi supplies a list adapter
     * that decodes each element as SizeInfo.
     */
    private val mutableListOfSizeInfoAdapter: JsonAdapter<MutableList<SizeInfo>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, SizeInfo::class.java), emptySet(), "stockInfo")


    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductLiveDetails)"
    }

    override fun fromJson(reader: JsonReader): ProductLiveDetails {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent.
        var _productId: Int? = null
        var _price: Float? = null
        var _string: String? = null
        var _quantity: Int? = null
        var _availQuantity: Int? = null
        var _easyReturnSelected: Boolean? = null
        var _easyReturnAmount: Int? = null
        var _sizeInfos: MutableList<SizeInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. A JSON null throws unexpectedNull,
                // naming both the property and the JSON key, for example "size" and "sizeString".
                0 -> _productId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> _price = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> _string = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "sizeString", reader)
                3 -> _quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "requestedQuantity", reader)
                4 -> _availQuantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableQuantity", "availableQuantity", reader)
                5 -> _easyReturnSelected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("easyReturnSelected", "easyReturnSelected", reader)
                6 -> _easyReturnAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("easyReturnAmount", "easyReturnAmount", reader)
                7 -> _sizeInfos = mutableListOfSizeInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stockInfo", "stockInfo", reader)
            }
        }
        reader.endObject()
        // No property has a default, so there is no mask or reflective constructor. The first
        // absent key, checked in the order the arguments are written, throws missingProperty.
        return ProductLiveDetails(
            productId = _productId ?: throw Util.missingProperty("productId",
                "productId", reader),
            price = _price ?: throw Util.missingProperty("price", "price", reader),
            size = _string ?: throw Util.missingProperty("size", "sizeString",
                reader),
            quantity = _quantity ?: throw Util.missingProperty("quantity",
                "requestedQuantity", reader),
            availableQuantity = _availQuantity ?: throw Util.missingProperty("availableQuantity",
                "availableQuantity", reader),
            easyReturnSelected = _easyReturnSelected ?: throw Util.missingProperty("easyReturnSelected",
                "easyReturnSelected", reader),
            easyReturnAmount = _easyReturnAmount ?: throw Util.missingProperty("easyReturnAmount",
                "easyReturnAmount", reader),
            stockInfo = _sizeInfos ?: throw Util.missingProperty("stockInfo", "stockInfo",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductLiveDetails?) {
        // A null value is rejected here, so callers that need null written must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        intAdapter.toJson(writer, value_.productId)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("sizeString")
        stringAdapter.toJson(writer, value_.size)
        writer.name("requestedQuantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("availableQuantity")
        intAdapter.toJson(writer, value_.availableQuantity)
        writer.name("easyReturnSelected")
        booleanAdapter.toJson(writer, value_.easyReturnSelected)
        writer.name("easyReturnAmount")
        intAdapter.toJson(writer, value_.easyReturnAmount)
        writer.name("stockInfo")
        mutableListOfSizeInfoAdapter.toJson(writer, value_.stockInfo)
        writer.endObject()
    }
}
