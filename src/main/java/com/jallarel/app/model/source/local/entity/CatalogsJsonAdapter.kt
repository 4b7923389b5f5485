/*
 * Reads and writes a Catalogs object as JSON through Moshi. fromJson walks the object's keys once
 * and hands each known key to the adapter for its value type. It collects the values in local
 * variables, then builds Catalogs through the plain constructor or, when isHidden never appeared,
 * through a defaults constructor that is looked up reflectively and cached in constructorRef.
 * toJson writes the same nineteen keys back in a fixed order. The adapters held as fields are
 * fetched from the Moshi instance once, at construction, and reused for every call.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance must be able to supply adapters for Products, String, Int, Float, Boolean and
 * lists of Products and String. All lookups happen in the field initializers below, so an
 * unsupported type fails when this adapter is constructed rather than on the first read.
 */
class CatalogsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Catalogs>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson depend on this order. Inserting or moving a name means renumbering every branch
     * after it. Names not listed come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "promotedTime",
        "catalogId", "catalogDesc", "catalogName", "startingPrice", "mrp", "likes", "shares",
        "firstOrder", "couponDiscount", "couponDiscountApplied", "dealerDiscount",
        "prepaidDiscount", "customerPrice", "isHidden", "commentCount", "commentUserDpList",
        "reviewCount")

    /**
     * A JSON null for products comes back from this adapter as null, and fromJson turns that into
     * an unexpectedNull error.
     */
    private val listOfProductsAdapter: JsonAdapter<List<Products>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Products::class.java),
        emptySet(), "products")

    /**
     * The same adapter serves promotedTime, catalogDesc and catalogName, even though only one name
     * is passed to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "promotedTime")

    /**
     * This adapter is shared by catalogId and the eleven other Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "catalogId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "startingPrice")

    /**
     * It uses the boxed Boolean type so that a JSON null can be read and written for isHidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHidden")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "commentUserDpList")

    @Volatile
    private var constructorRef: Constructor<Catalogs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Catalogs)"

    override fun fromJson(reader: JsonReader): Catalogs {
        reader.beginObject()
        // The mask starts with every bit set, meaning every defaultable argument takes its
        // default. Only the isHidden branch below ever clears a bit.
        var mask = -1
        // All locals start as null so that, after the loop, null means the key never appeared.
        // Required keys are checked for that only when the object is built.
        var products: List<Products>? = null
        var promotedTime: String? = null
        var catalogId: Int? = null
        var catalogDesc: String? = null
        var catalogName: String? = null
        var startingPrice: Float? = null
        var mrp: Int? = null
        var likes: Int? = null
        var shares: Int? = null
        var firstOrder: Int? = null
        var couponDiscount: Int? = null
        var couponDiscountApplied: Int? = null
        var dealerDiscount: Int? = null
        var prepaidDiscount: Int? = null
        var customerPrice: Int? = null
        var isHidden: Boolean? = null
        var commentCount: Int? = null
        var commentUserDpList: List<String>? = null
        var reviewCount: Int? = null
        // A key repeated in the object is read again, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For non-null properties, an explicit JSON null fails here with unexpectedNull. A
                // key that is simply absent is caught later by missingProperty, so the two errors
                // tell the caller which case occurred.
                0 -> products = listOfProductsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("products", "products", reader
                )
                // Nullable properties take whatever the adapter returns, JSON null included, with
                // no check.
                1 -> promotedTime = nullableStringAdapter.fromJson(reader)
                2 -> catalogId = intAdapter.fromJson(reader) ?: throw unexpectedNull("catalogId", "catalogId", reader)

                3 -> catalogDesc = nullableStringAdapter.fromJson(reader)
                4 -> catalogName = nullableStringAdapter.fromJson(reader)
                5 -> startingPrice = floatAdapter.fromJson(reader) ?:
                        throw unexpectedNull("startingPrice", "startingPrice",
                            reader
                        )
                6 -> mrp = intAdapter.fromJson(reader) ?: throw unexpectedNull("mrp", "mrp", reader)
                7 -> likes = intAdapter.fromJson(reader) ?: throw unexpectedNull("likes", "likes", reader)
                8 -> shares = intAdapter.fromJson(reader) ?: throw unexpectedNull("shares", "shares", reader)
                9 -> firstOrder = intAdapter.fromJson(reader) ?: throw unexpectedNull("firstOrder",
                        "firstOrder", reader
                )
                10 -> couponDiscount = intAdapter.fromJson(reader) ?: throw unexpectedNull("couponDiscount",
                        "couponDiscount", reader
                )
                11 -> couponDiscountApplied = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("couponDiscountApplied", "couponDiscountApplied", reader)
                12 -> dealerDiscount = intAdapter.fromJson(reader) ?: throw unexpectedNull("dealerDiscount",
                        "dealerDiscount", reader
                )
                13 -> prepaidDiscount = intAdapter.fromJson(reader) ?: throw unexpectedNull("prepaidDiscount",
                        "prepaidDiscount", reader)
                14 -> customerPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("customerPrice",
                        "customerPrice", reader
                )
                // isHidden is index 15, and 0xffff7fff is all bits set except bit 15 (0x8000).
                // Reading the key, even as an explicit null, therefore marks that argument as
                // present: -1 and 0xffff7fff leaves 0xffff7fff.
                15 -> {
                    isHidden = nullableBooleanAdapter.fromJson(reader)
                    // $mask is the `defaultConstructorMask` parameter to the synthetic
                    // constructor of Kotlin classes compiled by kotlinc. It indicates which
                    // parameter values are absent and should be defaulted. Each of the 32
                    // arguments that may be defaulted are represented by a bit in an int,
                    // where a 0 bit indicates that the argument is present, and 1 a defaulted
                    // argument.
                    mask = (mask and 0xffff7fff.toInt())
                }
                16 -> commentCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("commentCount",
                        "commentCount", reader)
                17 -> commentUserDpList = nullableListOfStringAdapter.fromJson(reader)
                18 -> reviewCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("reviewCount",
                        "reviewCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs the reader at the object's closing brace, which holds once hasNext has
        // returned false.
        reader.endObject()
        // Only isHidden has a default, so mask is either still -1 (key absent) or exactly
        // 0xffff7fff (key present). The second case can call the normal constructor, because every
        // argument is known.
        return if (mask == 0xffff7fff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Catalogs(
                products = products ?: throw missingProperty("products", "products", reader),
                promotedTime = promotedTime,
                catalogId = catalogId ?: throw missingProperty("catalogId", "catalogId", reader),
                catalogDesc = catalogDesc,
                catalogName = catalogName,
                startingPrice = startingPrice ?: throw missingProperty("startingPrice",
                    "startingPrice",
                    reader
                ),
                mrp = mrp ?: throw missingProperty("mrp", "mrp", reader),
                likes = likes ?: throw missingProperty("likes", "likes", reader),
                shares = shares ?: throw missingProperty("shares", "shares", reader),
                firstOrder = firstOrder ?: throw missingProperty("firstOrder", "firstOrder",
                    reader
                ),
                couponDiscount = couponDiscount ?: throw missingProperty("couponDiscount",
                    "couponDiscount",
                    reader
                ),
                couponDiscountApplied = couponDiscountApplied ?:
                throw missingProperty("couponDiscountApplied",
                        "couponDiscountApplied", reader
                ),
                dealerDiscount = dealerDiscount ?: throw missingProperty("dealerDiscount",
                    "dealerDiscount",
                    reader
                ),
                prepaidDiscount = prepaidDiscount ?: throw missingProperty("prepaidDiscount",
                    "prepaidDiscount",
                    reader
                ),
                customerPrice = customerPrice ?: throw missingProperty("customerPrice",
                    "customerPrice",
                    reader
                ),
                isHidden = isHidden,
                commentCount = commentCount ?: throw missingProperty("commentCount",
                    "commentCount",
                    reader
                ),
                commentUserDpList = commentUserDpList,
                reviewCount = reviewCount ?: throw missingProperty("reviewCount",
                    "reviewCount",
                    reader
                )
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorRef: Constructor<Catalogs> = this.constructorRef
                ?: Catalogs::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Storing the constructor lets later reads that omit isHidden skip the
                    // reflective lookup. The parameter list above mirrors Catalogs' nineteen
                    // properties, followed by the int mask and the marker type. It must change
                    // whenever the Catalogs constructor does.
                    this.constructorRef = it
                }
            // isHidden is passed as null with its bit still set in mask, so the constructor
            // ignores that null and applies Catalogs' own default. The trailing null fills the
            // marker slot. Required properties are checked again here, just as in the direct
            // branch.
            val result = constructorRef.newInstance(
                products ?: throw missingProperty("products", "products", reader),
                promotedTime,
                catalogId ?: throw missingProperty("catalogId", "catalogId", reader),
                catalogDesc,
                catalogName,
                startingPrice ?: throw missingProperty("startingPrice", "startingPrice", reader),
                mrp ?: throw missingProperty("mrp", "mrp", reader),
                likes ?: throw missingProperty("likes", "likes", reader),
                shares ?: throw missingProperty("shares", "shares", reader),
                firstOrder ?: throw missingProperty("firstOrder", "firstOrder", reader),
                couponDiscount ?: throw missingProperty("couponDiscount", "couponDiscount",
                    reader
                ),
                couponDiscountApplied ?: throw missingProperty("couponDiscountApplied",
                    "couponDiscountApplied", reader
                ),
                dealerDiscount ?: throw missingProperty("dealerDiscount", "dealerDiscount",
                    reader
                ),
                prepaidDiscount ?: throw missingProperty("prepaidDiscount", "prepaidDiscount",
                    reader
                ),
                customerPrice ?: throw missingProperty("customerPrice", "customerPrice",
                    reader
                ),
                isHidden,
                commentCount ?: throw missingProperty("commentCount", "commentCount", reader),
                commentUserDpList,
                reviewCount ?: throw missingProperty("reviewCount", "reviewCount", reader),
                mask,
                null
            )
            result
        }
    }

    /**
     * This writes all nineteen keys in the same order as options. Nullable values are handed to
     * their adapters as null, and whether they appear in the output is left to the writer's null
     * handling.
     */
    override fun toJson(writer: JsonWriter, value_: Catalogs?) {
        // A null Catalogs is rejected rather than written as JSON null. Wrapping the adapter with
        // nullSafe() deals with null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfProductsAdapter.toJson(writer, value_.products)
        writer.name("promotedTime")
        nullableStringAdapter.toJson(writer, value_.promotedTime)
        writer.name("catalogId")
        intAdapter.toJson(writer, value_.catalogId)
        writer.name("catalogDesc")
        nullableStringAdapter.toJson(writer, value_.catalogDesc)
        writer.name("catalogName")
        nullableStringAdapter.toJson(writer, value_.catalogName)
        writer.name("startingPrice")
        floatAdapter.toJson(writer, value_.startingPrice)
        writer.name("mrp")
        intAdapter.toJson(writer, value_.mrp)
        writer.name("likes")
        intAdapter.toJson(writer, value_.likes)
        writer.name("shares")
        intAdapter.toJson(writer, value_.shares)
        writer.name("firstOrder")
        intAdapter.toJson(writer, value_.firstOrder)
        writer.name("couponDiscount")
        intAdapter.toJson(writer, value_.couponDiscount)
        writer.name("couponDiscountApplied")
        intAdapter.toJson(writer, value_.couponDiscountApplied)
        writer.name("dealerDiscount")
        intAdapter.toJson(writer, value_.dealerDiscount)
        writer.name("prepaidDiscount")
        intAdapter.toJson(writer, value_.prepaidDiscount)
        writer.name("customerPrice")
        intAdapter.toJson(writer, value_.customerPrice)
        writer.name("isHidden")
        nullableBooleanAdapter.toJson(writer, value_.isHidden)
        writer.name("commentCount")
        intAdapter.toJson(writer, value_.commentCount)
        writer.name("commentUserDpList")
        nullableListOfStringAdapter.toJson(writer, value_.commentUserDpList)
        writer.name("reviewCount")
        intAdapter.toJson(writer, value_.reviewCount)
        writer.endObject()
    }
}
