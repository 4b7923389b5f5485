/*
 * Reads and writes ShoppingCartLiveDetails as a JSON object with the keys productDetails,
 * bulkDiscount, prepaidDiscount, couponDiscount, firstOrder, dealerDiscount, isSelfOrder and
 * shippingAmount. The init block gets one Moshi adapter for each value type, and fromJson and
 * toJson reuse these adapters for every field of that type. fromJson collects values into locals
 * and records in a bit mask which defaulted parameters it has seen. It then calls either the
 * primary constructor or a reflected defaults constructor, which is cached in constructorRef.
 * toJson writes every key in the fixed order above.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShoppingCartLiveDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingCartLiveDetails>() {

    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson match on that index, so inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productDetails", "bulkDiscount", "prepaidDiscount",
        "couponDiscount", "firstOrder", "dealerDiscount",
        "isSelfOrder", "shippingAmount"
    )

    private val listOfProductLiveDetailsAdapter: JsonAdapter<List<ProductLiveDetails>>
    private val nullableFloatAdapter: JsonAdapter<Float?>
    /**
     * One nullable adapter serves prepaidDiscount, couponDiscount, firstOrder and dealerDiscount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val floatAdapter: JsonAdapter<Float>

    init {
        // The third argument to each moshi.adapter call is the property name Moshi puts in its
        // error messages.
        val type = Types.newParameterizedType(
            List::class.java,
            ProductLiveDetails::class.java
        )
        val emptySet = emptySet<Annotation>()

        listOfProductLiveDetailsAdapter = moshi.adapter(type, emptySet, "products")

        nullableFloatAdapter = moshi.adapter(
            Float::class.javaObjectType, emptySet, "bulkDiscount"
        )
        nullableIntAdapter = moshi.adapter(
            Int::class.javaObjectType, emptySet, "prepaidDiscount"
        )
        nullableBooleanAdapter = moshi.adapter(
            Boolean::class.javaObjectType, emptySet, "isSelfOrder"
        )
        floatAdapter = moshi.adapter(Float::class.java, emptySet, "shippingCharges")
    }

    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(ShoppingCartLiveDetails)").toString()
    }

    @Volatile
    private var constructorRef: Constructor<ShoppingCartLiveDetails>? = null

    override fun fromJson(reader: JsonReader): ShoppingCartLiveDetails {
        // Bits of parameters with defaults stay set until their value is read
        var mask = -1
        // Every local starts null, so a key absent from the JSON stays null; the mask, not the
        // null, tells a missing optional key apart from an explicit JSON null.
        var products: List<ProductLiveDetails>? = null
        var bulkDiscount: Float? = null
        var prepaidDiscount: Int? = null
        var couponDiscount: Int? = null
        var firstOrder: Int? = null
        var dealerDiscount: Int? = null
        var isSelfOrder: Boolean? = null
        var shippingCharges: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, whatever their
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = listOfProductLiveDetailsAdapter.fromJson(reader)
                    // An explicit null for productDetails is rejected at once, and the error names
                    // both the property and its JSON key.
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "productDetails", reader
                        )
                    }
                }
                1 -> {
                    bulkDiscount = nullableFloatAdapter.fromJson(reader)
                    // A JSON null is kept here and still clears bit 1, so an explicit null
                    // replaces the parameter's default with null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    prepaidDiscount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    couponDiscount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    firstOrder = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    dealerDiscount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    isSelfOrder = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    shippingCharges = floatAdapter.fromJson(reader)
                    if (shippingCharges == null) {
                        throw Util.unexpectedNull(
                            "shippingCharges",
                            "shippingAmount", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Bits 1 to 6 belong to the six defaulted parameters; clearing all of them from -1 removes
        // 2+4+8+16+32+64 = 126 and leaves -127, which means every defaulted value was read and the
        // plain constructor can be used.
        return if (mask == -127) {
            // products and shippingCharges have no default, so either one being absent throws
            // missingProperty; after these checks both are smart cast to non-null.
            products
                ?: throw Util.missingProperty(
                    "products",
                    "productDetails", reader
                )
            shippingCharges
                ?: throw Util.missingProperty(
                    "shippingCharges",
                    "shippingAmount", reader
                )
            ShoppingCartLiveDetails(
                products,
                bulkDiscount,
                prepaidDiscount,
                couponDiscount,
                firstOrder,
                dealerDiscount,
                isSelfOrder,
                shippingCharges
            )
        } else {
            // When any default bit is still set, the defaults constructor is called with the mask
            // and a null marker, and it fills in the default for each parameter whose bit is set;
            // for example, if only bulkDiscount is absent, mask is -1 minus 124 = -125.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // These parameter types must match the primary constructor exactly, boxed where
                // the property is nullable, followed by the Int mask and the marker type; any
                // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                constructorRef = ShoppingCartLiveDetails::class.java.getDeclaredConstructor(
                    List::class.java, Float::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Float::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            products
                ?: throw Util.missingProperty(
                    "products",
                    "productDetails", reader
                )
            shippingCharges
                ?: throw Util.missingProperty(
                    "shippingCharges",
                    "shippingAmount", reader
                )
            constructorRef.newInstance(
                products, bulkDiscount, prepaidDiscount,
                couponDiscount, firstOrder, dealerDiscount,
                isSelfOrder, shippingCharges, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShoppingCartLiveDetails?) {
        // Null input is refused; callers that may hold null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written each time, nullable values included; whether a null value appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("productDetails")
        listOfProductLiveDetailsAdapter.toJson(writer, value_.products)

        writer.name("bulkDiscount")
        nullableFloatAdapter.toJson(writer, value_.bulkDiscount)

        writer.name("prepaidDiscount")
        nullableIntAdapter.toJson(writer, value_.prepaidDiscount)

        writer.name("couponDiscount")
        nullableIntAdapter.toJson(writer, value_.couponDiscount)

        writer.name("firstOrder")
        nullableIntAdapter.toJson(writer, value_.firstOrder)

        writer.name("dealerDiscount")
        nullableIntAdapter.toJson(writer, value_.dealerDiscount)

        writer.name("isSelfOrder")
        nullableBooleanAdapter.toJson(writer, value_.isSelfOrder)

        writer.name("shippingAmount")
        floatAdapter.toJson(writer, value_.shippingCharges)

        writer.endObject()
    }
}
