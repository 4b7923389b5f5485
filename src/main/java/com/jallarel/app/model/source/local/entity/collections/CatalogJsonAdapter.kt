/*
 * Converts Catalog objects to and from JSON with Moshi, mapping JSON keys to property names,
 * several of which differ (salePercent to salePer, catalogId to collectionId, shippingChart to
 * collectionShippingChart). fromJson matches keys against one fixed options table and stores each
 * value in its own local. It throws on a JSON null for a non-nullable property, and on a missing
 * key only when that property has no default. It records which defaulted keys appeared in two bit
 * masks, which choose between Catalog's primary constructor and a reflectively cached
 * defaults-aware constructor. toJson writes every property back under the same keys, reusing the
 * child adapters built once per instance.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Child adapters are resolved from the given Moshi once, when this adapter is constructed, and one
 * adapter per value type serves every property of that type.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class CatalogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Catalog>() {
    @Volatile
    private var constructorRef: Constructor<Catalog>? = null

    /**
     * The position of each name here is the case number in fromJson's when, so keys 0 to 34 must
     * keep this order. Adding, removing or reordering a key means renumbering those cases. A key
     * not in this table makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupOwnerId", "isCodAvailable",
            "isCodFree", "salePercent", "groupId", "lastPromotedTime", "startingPrice",
            "startingPriceWOSale", "maxMrp", "dispatchTime", "numLikes", "catalogTitle", "catalogDesc",
            "isHidden", "products", "groupName", "numShares", "shippingChart", "isOnSale", "catalogId",
            "sourceCatalogId", "maxMargin", "isGroupPopup", "maxCashbackPerOrder", "planNo", "isBrandCat",
            "firstOrder", "couponDiscount", "couponDiscountApplied", "dealerDiscount", "prepaidDiscount",
            "customerPrice", "commentCount", "reviewCount", "categoryId")

    /**
     * Serves every non-null Int property, not only groupOwnerId. The last argument only labels
     * errors raised while looking up the adapter, so it does not limit which fields use it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "groupOwnerId")

    /**
     * The boxed Boolean type lets a JSON null come back as null instead of failing. Only
     * isCodAvailable uses it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCodAvailable")

    /**
     * Primitive boolean adapter for isCodFree, isHidden, isOnSale, isGroupPopup and isBrandCat. A
     * JSON null reaching any of them is turned into Util.unexpectedNull by the elvis at each call
     * site.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isCodFree")

    /**
     * Shared by salePer, startingPrice, startingPriceWOSale, maxMrp and maxMargin. Its label is
     * the property name salePer, not the JSON key salePercent.
     */
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "salePer")

    /**
     * Shared by promotionDate, collectionTitle, collectionDesc and groupName, each of which
     * rejects a JSON null where it is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"promotionDate")

    /**
     * Same String type as stringAdapter, but its result is kept even when null. Only dispatchTime
     * uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "dispatchTime")

    /**
     * Building the type with Types.newParameterizedType keeps Product as the element type, so
     * Moshi reads each list element with Product's adapter. A bare List::class.java would lose it.
     */
    private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
            "products")

    /**
     * Reads the nested object under the JSON key shippingChart, which is stored as
     * collectionShippingChart.
     */
    private val collectionShippingChartAdapter: JsonAdapter<CollectionShippingChart> =
            moshi.adapter(CollectionShippingChart::class.java, emptySet(), "collectionShippingChart")

    /**
     * The boxed Int type lets categoryId hold a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "categoryId")

    /**
     * The capacity 29 is exactly the length of the text appended below, so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Catalog").append(')')
        }

    /**
     * Reads one JSON object into a Catalog; the reader must be positioned at an object start.
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. A JSON null for a
     * non-nullable property throws at once, while a missing required key throws only after the
     * whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Catalog {
        // There is one nullable local per constructor parameter. Null means the key was not read,
        // which is how a missing required key is detected after the loop.
        var groupOwnerId: Int? = null
        var isCodAvailable: Boolean? = null
        // false is only a placeholder that keeps the argument non-null. If the key is absent, bit
        // 2 of mask0 stays set and Catalog's own default replaces this value.
        var isCodFree: Boolean? = false
        var salePer: Float? = null
        var groupId: Int? = null
        var promotionDate: String? = null
        var startingPrice: Float? = null
        var startingPriceWOSale: Float? = null
        var maxMrp: Float? = null
        var dispatchTime: String? = null
        var numLikes: Int? = null
        var collectionTitle: String? = null
        var collectionDesc: String? = null
        var isHidden: Boolean? = null
        var products: List<Product>? = null
        var groupName: String? = null
        var numShares: Int? = null
        var collectionShippingChart: CollectionShippingChart? = null
        var isOnSale: Boolean? = null
        var collectionId: Int? = null
        var sourceCatalogId: Int? = null
        var maxMargin: Float? = null
        // Placeholder like isCodFree, guarded by bit 22 of mask0 because isGroupPopup is
        // constructor parameter 22.
        var isGroupPopup: Boolean? = false
        var maxCashbackPerOrder: Int? = null
        var planNo: Int? = null
        var isBrandCat: Boolean? = null
        // The 0 values for firstOrder through prepaidDiscount are placeholders guarded by bits 26
        // to 30 of mask0, matching their parameter positions 26 to 30.
        var firstOrder: Int? = 0
        var couponDiscount: Int? = 0
        var couponDiscountApplied: Int? = 0
        var dealerDiscount: Int? = 0
        var prepaidDiscount: Int? = 0
        var customerPrice: Int? = null
        // commentCount and reviewCount are parameters 32 and 33, so their presence bits are bits 0
        // and 1 of mask1.
        var commentCount: Int? = 0
        var reviewCount: Int? = 0
        // categoryId is parameter 34, guarded by bit 2 of mask1.
        var categoryId: Int? = null
        // Bit i of mask0 stands for constructor parameter i, and bit i of mask1 for parameter 32 +
        // i. A set bit tells the defaults-aware constructor to use Catalog's default. Starting at
        // -1 sets every bit, and reading a defaulted key clears its bit.
        var mask0 = -1
        var mask1 = -1
        // beginObject throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns the matching
            // index, or -1 when no name matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown key and its whole value, including any nested array or
                    // object, must be consumed so the next iteration starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // groupOwnerId has no mask bit, so if the key is absent this local stays null
                    // and the build step throws Util.missingProperty.
                    groupOwnerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupOwnerId",
                            "groupOwnerId", reader)
                }
                // Nullable with no mask bit, so an absent key and an explicit JSON null both leave
                // null and cannot be told apart afterwards.
                1 -> isCodAvailable = nullableBooleanAdapter.fromJson(reader)

                // A JSON null throws before the mask is touched, so a null never counts as
                // present.
                2 -> {
                    isCodFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCodFree",
                            "isCodFree", reader)
                    // Clears bit 2 (0x4) to mark isCodFree as read, so the constructor keeps this
                    // value instead of the default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // The error names both the property salePer and the JSON key salePercent,
                    // since they differ.
                    salePer = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePer",
                            "salePercent", reader)
                }
                4 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId",
                            reader)
                }
                5 -> {
                    // JSON key lastPromotedTime fills promotionDate.
                    promotionDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionDate", "lastPromotedTime", reader)
                }
                6 -> {
                    startingPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingPrice", "startingPrice", reader)
                }
                7 -> {
                    startingPriceWOSale = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingPriceWOSale", "startingPriceWOSale", reader)
                }
                8 -> {
                    maxMrp = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMrp", "maxMrp",
                            reader)
                }
                // Like isCodAvailable, dispatchTime is optional and has no bit, so absent and null
                // end the same.
                9 -> dispatchTime = nullableStringAdapter.fromJson(reader)
                10 -> {
                    numLikes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numLikes",
                            "numLikes", reader)
                }
                11 -> {
                    // catalogTitle fills collectionTitle, and case 12 maps catalogDesc to
                    // collectionDesc the same way.
                    collectionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionTitle", "catalogTitle", reader)
                }
                12 -> {
                    collectionDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionDesc", "catalogDesc", reader)
                }
                13 -> {
                    isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
                            "isHidden", reader)
                }
                14 -> {
                    // A JSON null for products throws, while an empty array is accepted as an
                    // empty list.
                    products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                }
                15 -> {
                    groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
                            "groupName", reader)
                }
                16 -> {
                    numShares = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numShares",
                            "numShares", reader)
                }
                17 -> {
                    // The nested shippingChart object is parsed by its own adapter and must not be
                    // null.
                    collectionShippingChart = collectionShippingChartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionShippingChart", "shippingChart", reader)
                }
                18 -> {
                    isOnSale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnSale",
                            "isOnSale", reader)
                }
                19 -> {
                    // JSON key catalogId fills collectionId, a different name from sourceCatalogId
                    // in case 20.
                    collectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionId",
                            "catalogId", reader)
                }
                20 -> {
                    sourceCatalogId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceCatalogId", "sourceCatalogId", reader)
                }
                21 -> {
                    maxMargin = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMargin", "maxMargin", reader)
                }
                22 -> {
                    isGroupPopup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupPopup", "isGroupPopup", reader)
                    // 0xffbfffff is -1 with only bit 22 (0x00400000) cleared, marking isGroupPopup
                    // as present.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    maxCashbackPerOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCashbackPerOrder", "maxCashbackPerOrder", reader)
                }
                24 -> {
                    planNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planNo", "planNo", reader)
                }
                25 -> {
                    isBrandCat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBrandCat", "isBrandCat", reader)
                }
                26 -> {
                    firstOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstOrder", "firstOrder", reader)
                    // 0xfbffffff clears bit 26. The next four cases clear bits 27, 28, 29 and 30
                    // with 0xf7ffffff, 0xefffffff, 0xdfffffff and 0xbfffffff.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    couponDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponDiscount", "couponDiscount", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    couponDiscountApplied = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponDiscountApplied", "couponDiscountApplied", reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    dealerDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealerDiscount", "dealerDiscount", reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    prepaidDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepaidDiscount", "prepaidDiscount", reader)
                    // Bit 30 is the highest bit cleared in mask0. Bit 31 belongs to customerPrice,
                    // which has no default handling here, so it stays set and is part of the
                    // expected full-presence pattern.
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    // customerPrice is required: a JSON null throws here and an absent key throws
                    // after the loop.
                    customerPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerPrice", "customerPrice", reader)
                }
                32 -> {
                    commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    // commentCount is parameter 32, so its presence moves to bit 0 of mask1.
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    reviewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewCount", "reviewCount", reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    // A JSON null still clears bit 2 of mask1, so an explicit null is passed
                    // through rather than replaced by Catalog's default. Only an absent key keeps
                    // the default.
                    categoryId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object before any
        // missing-property error is raised.
        reader.endObject()
        // Every property with a default value was present: call the primary constructor directly.
        if (mask0 == 0x83bffffb.toInt() && mask1 == 0xfffffff8.toInt()) {
            // Worked example: clearing bit 2 turns 0xffffffff into 0xfffffffb, clearing bit 22
            // gives 0xffbffffb, and clearing bits 26 to 30 gives 0x83bffffb, while 0xfffffff8 is
            // bits 0 to 2 cleared. Matching both means all ten defaulted keys were read. The !!
            // calls then cannot fail, because those locals start non-null and are only assigned
            // non-null values; any other mask value falls through to the reflective path below.
            return Catalog(groupOwnerId = groupOwnerId ?: throw Util.missingProperty("groupOwnerId",
                    "groupOwnerId", reader),
                    isCodAvailable = isCodAvailable, isCodFree = isCodFree!!, salePer =
                    salePer ?: throw Util.missingProperty("salePer", "salePercent", reader), groupId =
                    groupId ?: throw Util.missingProperty("groupId", "groupId", reader), promotionDate =
                			promotionDate ?: throw Util.missingProperty("promotionDate", "lastPromotedTime",
                			reader), startingPrice = startingPrice ?: throw Util.missingProperty("startingPrice",
                			"startingPrice", reader), startingPriceWOSale = startingPriceWOSale ?:
                			throw Util.missingProperty("startingPriceWOSale", "startingPriceWOSale",
                			reader), maxMrp = maxMrp ?: throw Util.missingProperty("maxMrp", "maxMrp",
                			reader), dispatchTime = dispatchTime, numLikes = numLikes ?: throw
                			Util.missingProperty("numLikes", "numLikes", reader), collectionTitle =
                			collectionTitle ?: throw Util.missingProperty("collectionTitle", "catalogTitle",
                			reader), collectionDesc = collectionDesc ?: throw
                			Util.missingProperty("collectionDesc", "catalogDesc", reader), isHidden =
                			isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader), products
                    = products ?: throw Util.missingProperty("products", "products", reader), groupName =
                    groupName ?: throw Util.missingProperty("groupName", "groupName", reader), numShares
                    = numShares ?: throw Util.missingProperty("numShares", "numShares", reader),
                    collectionShippingChart = collectionShippingChart ?:
                    throw Util.missingProperty("collectionShippingChart", "shippingChart", reader),
                    isOnSale = isOnSale ?: throw Util.missingProperty("isOnSale", "isOnSale", reader),
                    collectionId = collectionId ?: throw Util.missingProperty("collectionId", "catalogId",
                			reader), sourceCatalogId = sourceCatalogId ?: throw
                			Util.missingProperty("sourceCatalogId", "sourceCatalogId", reader), maxMargin =
                			maxMargin ?: throw Util.missingProperty("maxMargin", "maxMargin", reader),
                			isGroupPopup = isGroupPopup!!, maxCashbackPerOrder = maxCashbackPerOrder
                    ?: throw Util.missingProperty("maxCashbackPerOrder", "maxCashbackPerOrder", reader),
                    planNo = planNo ?: throw Util.missingProperty("planNo", "planNo", reader), isBrandCat
                    = isBrandCat ?: throw Util.missingProperty("isBrandCat", "isBrandCat", reader),
                    firstOrder = firstOrder!!,
                    couponDiscount = couponDiscount!!, couponDiscountApplied = couponDiscountApplied!!,
                    dealerDiscount = dealerDiscount!!, prepaidDiscount = prepaidDiscount!!,
                    customerPrice = customerPrice ?: throw Util.missingProperty("customerPrice",
                            "customerPrice", reader), commentCount = commentCount!!, reviewCount =
                            reviewCount!!, categoryId = categoryId)
        }
        // Otherwise use the synthetic defaults constructor, passing the presence masks.
        val localConstructor: Constructor<Catalog> = constructorRef ?:
                Catalog::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                CollectionShippingChart::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            // The parameter list above must match Catalog's constructor in order and type exactly,
            // followed by the two Int masks and the final Util.DEFAULT_CONSTRUCTOR_MARKER slot. Otherwise the lookup fails
            // on the first payload that omits a defaulted key.
            constructorRef = this
        }
        // Arguments are passed in constructor order. The trailing mask0 and mask1 carry the
        // presence bits, and the final null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
        return localConstructor.newInstance( groupOwnerId ?: throw Util.missingProperty("groupOwnerId",
                "groupOwnerId", reader), isCodAvailable, isCodFree, salePer ?: throw
                Util.missingProperty("salePer", "salePercent", reader), groupId ?: throw
                		Util.missingProperty("groupId", "groupId", reader), promotionDate ?: throw
                		Util.missingProperty("promotionDate", "lastPromotedTime", reader), startingPrice ?:
                		throw Util.missingProperty("startingPrice", "startingPrice", reader),
                		startingPriceWOSale ?: throw Util.missingProperty("startingPriceWOSale",
                		"startingPriceWOSale", reader), maxMrp ?: throw Util.missingProperty("maxMrp",
                		"maxMrp", reader), dispatchTime, numLikes ?: throw Util.missingProperty("numLikes",
                		"numLikes", reader), collectionTitle ?: throw
                		Util.missingProperty("collectionTitle", "catalogTitle", reader), collectionDesc ?:
                		throw Util.missingProperty("collectionDesc", "catalogDesc", reader), isHidden ?:
                		throw Util.missingProperty("isHidden", "isHidden", reader), products ?: throw
                		Util.missingProperty("products", "products", reader), groupName ?: throw
                		Util.missingProperty("groupName", "groupName", reader), numShares ?: throw
                		Util.missingProperty("numShares", "numShares", reader), collectionShippingChart ?:
                		throw Util.missingProperty("collectionShippingChart", "shippingChart", reader),
                		isOnSale ?: throw Util.missingProperty("isOnSale", "isOnSale", reader),
                		collectionId ?: throw Util.missingProperty("collectionId", "catalogId", reader),
                		sourceCatalogId ?: throw Util.missingProperty("sourceCatalogId", "sourceCatalogId",
                		reader), maxMargin ?: throw Util.missingProperty("maxMargin", "maxMargin",
                		reader), isGroupPopup, maxCashbackPerOrder ?: throw
                		Util.missingProperty("maxCashbackPerOrder", "maxCashbackPerOrder", reader), planNo
                ?: throw Util.missingProperty("planNo", "planNo", reader), isBrandCat ?: throw
                Util.missingProperty("isBrandCat", "isBrandCat", reader), firstOrder,
                couponDiscount, couponDiscountApplied, dealerDiscount, prepaidDiscount, customerPrice
                ?: throw Util.missingProperty("customerPrice", "customerPrice", reader), commentCount,
                reviewCount, categoryId, mask0, mask1, null)
    }

    /**
     * Writes every property, each under the same JSON key fromJson maps it from, so renaming a key
     * means changing both methods. Nullable values go through their nullable adapters. Whether
     * their keys survive a null value depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Catalog?) {
        if (value_ == null) throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The keys follow the same order as the options table, though readers do not depend on key
        // order.
        writer.beginObject()
        writer.name("groupOwnerId")
        intAdapter.toJson(writer, value_.groupOwnerId)
        writer.name("isCodAvailable")
        nullableBooleanAdapter.toJson(writer, value_.isCodAvailable)
        writer.name("isCodFree")
        booleanAdapter.toJson(writer, value_.isCodFree)
        // salePer is written back under salePercent, mirroring case 3 of fromJson.
        writer.name("salePercent")
        floatAdapter.toJson(writer, value_.salePer)
        writer.name("groupId")
        intAdapter.toJson(writer, value_.groupId)
        // promotionDate goes out under lastPromotedTime, the key case 5 reads.
        writer.name("lastPromotedTime")
        stringAdapter.toJson(writer, value_.promotionDate)
        writer.name("startingPrice")
        floatAdapter.toJson(writer, value_.startingPrice)
        writer.name("startingPriceWOSale")
        floatAdapter.toJson(writer, value_.startingPriceWOSale)
        writer.name("maxMrp")
        floatAdapter.toJson(writer, value_.maxMrp)
        writer.name("dispatchTime")
        nullableStringAdapter.toJson(writer, value_.dispatchTime)
        writer.name("numLikes")
        intAdapter.toJson(writer, value_.numLikes)
        // collectionTitle and collectionDesc return to catalogTitle and catalogDesc.
        writer.name("catalogTitle")
        stringAdapter.toJson(writer, value_.collectionTitle)
        writer.name("catalogDesc")
        stringAdapter.toJson(writer, value_.collectionDesc)
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.name("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.name("groupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("numShares")
        intAdapter.toJson(writer, value_.numShares)
        // collectionShippingChart is written under shippingChart by the nested adapter.
        writer.name("shippingChart")
        collectionShippingChartAdapter.toJson(writer, value_.collectionShippingChart)
        writer.name("isOnSale")
        booleanAdapter.toJson(writer, value_.isOnSale)
        // collectionId goes out under catalogId, matching case 19.
        writer.name("catalogId")
        intAdapter.toJson(writer, value_.collectionId)
        writer.name("sourceCatalogId")
        intAdapter.toJson(writer, value_.sourceCatalogId)
        writer.name("maxMargin")
        floatAdapter.toJson(writer, value_.maxMargin)
        writer.name("isGroupPopup")
        booleanAdapter.toJson(writer, value_.isGroupPopup)
        writer.name("maxCashbackPerOrder")
        intAdapter.toJson(writer, value_.maxCashbackPerOrder)
        writer.name("planNo")
        intAdapter.toJson(writer, value_.planNo)
        writer.name("isBrandCat")
        booleanAdapter.toJson(writer, value_.isBrandCat)
        writer.name("firstOrder")
        // The defaulted Int properties are always written with their current values, so a round
        // trip reads them back as present and never falls back to Catalog's defaults.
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
        writer.name("commentCount")
        intAdapter.toJson(writer, value_.commentCount)
        writer.name("reviewCount")
        intAdapter.toJson(writer, value_.reviewCount)
        writer.name("categoryId")
        // categoryId is the only Int written through the nullable adapter, matching its nullable
        // read in case 34.
        nullableIntAdapter.toJson(writer, value_.categoryId)
        // Closes the object opened by beginObject; every beginObject needs a matching endObject or
        // the writer's nesting stays open.
        writer.endObject()
    }
}
