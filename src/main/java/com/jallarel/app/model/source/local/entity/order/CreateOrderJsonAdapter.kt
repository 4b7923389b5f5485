/*
 * Converts CreateOrder to and from JSON for Moshi. fromJson reads the six keys into nullable
 * locals and records in mask0 which of the two defaulted properties, versionCode and bulkDiscount,
 * were present. When both were present, it calls the primary constructor directly. Otherwise it
 * calls, through reflection, the constructor Kotlin provides for default arguments, so each
 * missing property takes its declared default. That reflected constructor is looked up once and
 * cached in constructorRef, and toJson always writes all six keys.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CreateOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderType","addressInfo",
            "productDetails", "versionCode", "isMosix", "bulkDiscount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "orderType")

    private val userAddressesAdapter: JsonAdapter<UserAddresses> =
            moshi.adapter(UserAddresses::class.java, emptySet(), "addressInfo")

    private val listOfShoppingCartAdapter: JsonAdapter<List<ShoppingCart>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShoppingCart::class.java),
            emptySet(), "productDetails")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMosix")

    /**
     * Float::class.javaObjectType asks for the boxed Float type, so this delegate can yield null
     * for bulkDiscount.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "bulkDiscount")

    /**
     * Volatile so that a constructor found by one thread is visible to the others. Threads that
     * race may each do the lookup, and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<CreateOrder>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "CreateOrder" + ")"

    override fun fromJson(reader: JsonReader): CreateOrder {
        var orderType: Int? = null
        var addressInfo: UserAddresses? = null
        var productDetails: List<ShoppingCart>? = null
        // Starts at 0 rather than null because the reflective path passes it on without a null
        // check. When bit 3 of mask0 stays set, the constructor replaces this 0 with the declared
        // default.
        var versionCode: Int? = 0
        var isMosix: Boolean? = null
        var bulkDiscount: Float? = null
        // Each bit matches one constructor parameter by position, and a set bit asks the
        // default-arguments constructor to use that parameter's default. Starting at -1 sets every
        // bit, and the code clears only the bits of the defaulted properties it finds.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderType = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderType",
                        "orderType", reader)
                1 -> addressInfo = userAddressesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "addressInfo", "addressInfo",
                        reader)
                2 -> productDetails = listOfShoppingCartAdapter.fromJson(reader) ?: throw
                        unexpectedNull("productDetails", "productDetails", reader)
                3 -> {
                    versionCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("versionCode",
                            "versionCode", reader)
                    // Bit 3 stands for versionCode, the fourth parameter (0x8 = 1 shl 3).
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> isMosix = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMosix",
                        "isMosix", reader)
                5 -> {
                    bulkDiscount = nullableFloatAdapter.fromJson(reader)
                    // Bit 5 stands for bulkDiscount, the sixth parameter (0x20 = 1 shl 5). An
                    // explicit JSON null still counts as present, so the property stays null
                    // instead of taking the default.
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present: no defaults needed.
        if (mask0 == 0xffffffd7.toInt()) {
            return CreateOrder(
                    orderType = orderType ?: throw missingProperty("orderType", "orderType",
                        reader),
                    addressInfo = addressInfo ?: throw missingProperty("addressInfo", "addressInfo",
                            reader),
                    productDetails = productDetails ?: throw missingProperty("productDetails",
                            "productDetails", reader),
                    versionCode = versionCode!!,
                    isMosix = isMosix ?: throw missingProperty("isMosix", "isMosix", reader),
                    bulkDiscount = bulkDiscount
            )
        } else {
            // The parameter types are the six of the primary constructor, then the mask int and
            // the marker type, which matches the constructor Kotlin provides for default
            // arguments.
            @Suppress("UNCHECKED_CAST")
            val constructorRef =
                    this.constructorRef ?: CreateOrder::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, UserAddresses::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Float::class.javaObjectType,
                    Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required properties are still checked before the reflective call, and the trailing
            // null fills the marker parameter.
            return constructorRef.newInstance(orderType ?: throw missingProperty("orderType",
                    "orderType", reader), addressInfo ?: throw missingProperty("addressInfo",
                    "addressInfo", reader), productDetails ?: throw missingProperty("productDetails",
                    "productDetails", reader), versionCode, isMosix ?: throw missingProperty("isMosix", "isMosix",
                    reader), bulkDiscount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderType")
        intAdapter.toJson(writer, value_.orderType)
        writer.name("addressInfo")
        userAddressesAdapter.toJson(writer, value_.addressInfo)
        writer.name("productDetails")
        listOfShoppingCartAdapter.toJson(writer, value_.productDetails)
        writer.name("versionCode")
        intAdapter.toJson(writer, value_.versionCode)
        writer.name("isMosix")
        booleanAdapter.toJson(writer, value_.isMosix)
        // bulkDiscount is written even when null, so reading the output back counts the key as
        // present and does not fall back to the default.
        writer.name("bulkDiscount")
        nullableFloatAdapter.toJson(writer, value_.bulkDiscount)
        writer.endObject()
    }
}
