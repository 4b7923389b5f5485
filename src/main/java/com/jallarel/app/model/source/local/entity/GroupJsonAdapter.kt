/*
 * Converts Group objects to and from JSON objects with Moshi, one key per constructor parameter.
 * Writing emits every property in a fixed order through a small set of shared per-type adapters.
 * Reading scans the keys in any order into local variables and records, in two bit masks, which
 * defaulted parameters were present. Then it builds the Group one of two ways. If every defaulted
 * parameter was present it calls the primary constructor; otherwise it calls a synthetic defaults
 * constructor, found once by reflection and cached.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The shared adapters are held in fields and resolved from the given Moshi instance once, when the
 * adapter is built. The fields are never reassigned, so one instance can serve every read and
 * write. Five JSON keys differ from the property names: lastCatalogName, lastCatalogTime,
 * ownerInviteLink, ownerDpUrl and returnPolicy map to lastCatalogueName, lastCatalogueTime,
 * groupInviteLink, ownerDp and returnPolicyNum.
 */
class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {

    /**
     * The position of each key here is the index that selectName returns in fromJson. Indexes 0 to
     * 31 also match the bit positions in bitSet1, and index 32 onward match bitSet1's partner
     * bitSet2 starting at bit 0. Inserting or reordering a key shifts every later branch and mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promotionScore", "isOwner", "termsAccepted", "dpUrl", "isVisitor", "numOfCoins",
        "groupId", "groupName", "chatNumber", "lastCatalogName", "counter", "lastCatalogTime",
        "createdDate", "ownerInviteLink", "participantInviteLink", "shortInfo", "isPublic",
        "ownerId", "ownerName", "ownerDpUrl", "city", "categoryName", "verificationType",
        "ownerStatus", "categories", "groupPlan", "isCodFree", "isCodAvailable", "salePer",
        "isShippingFree", "groupCatalogCreativeUrl", "groupVideoId", "maxMargin",
        "maxCashbackPerOrder", "returnPolicy", "isPinned", "isShipsafeEnabled",
        "groupCatalogReviewUrl", "commentCount", "reviewCount", "offerJson",
        "actionString", "actionType", "categoryId",
    )
    /**
     * Each adapter here is shared by every property of its type. The string argument only names
     * the adapter for diagnostics, so the adapter is not tied to that one property.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "promotionScore")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isOwner")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "dpUrl")
    /**
     * Backs every property that may be null, such as createdDate, categories, actionString and
     * actionType. Those branches store whatever it returns, including null, without throwing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "lastCatalogueName")
    /**
     * Used for both salePer and maxMargin. A JSON null for either one throws instead of being
     * stored.
     */
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "salePer")
    /**
     * Built from a parameterized List<Coupons> type so that each element of offerJson goes through
     * the Coupons adapter. A JSON null yields a null list rather than an error.
     */
    private val nullableListOfCouponsAdapter = moshi.adapter<List<Coupons>?>(
        Types.newParameterizedType(List::class.java, Coupons::class.java),
        emptySet(),
        "offerJson",
    )
    /**
     * Uses the boxed Integer type, unlike intAdapter, so categoryId can be read and written as
     * null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "categoryId")

    @Volatile private var constructorRef: Constructor<Group>? = null

    /**
     * Writes a single JSON object whose keys follow the same order as the options list. Each value
     * is sent through the adapter matching its property type.
     */
    override fun toJson(writer: JsonWriter, value: Group?) {
        // A null Group is rejected, not written as a JSON null. Callers that need null support
        // must wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every name is paired with the value written just after it. Removing one writer.name call
        // without its value would leave the writer out of step and produce malformed output.
        writer.beginObject()
        writer.name("promotionScore")
        intAdapter.toJson(writer, value.promotionScore)
        writer.name("isOwner")
        booleanAdapter.toJson(writer, value.isOwner)
        writer.name("termsAccepted")
        booleanAdapter.toJson(writer, value.termsAccepted)
        writer.name("dpUrl")
        stringAdapter.toJson(writer, value.dpUrl)
        writer.name("isVisitor")
        booleanAdapter.toJson(writer, value.isVisitor)
        writer.name("numOfCoins")
        intAdapter.toJson(writer, value.numOfCoins)
        writer.name("groupId")
        intAdapter.toJson(writer, value.groupId)
        writer.name("groupName")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("chatNumber")
        stringAdapter.toJson(writer, value.chatNumber)
        writer.name("lastCatalogName")
        // The key is lastCatalogName while the property is lastCatalogueName. fromJson uses the
        // same key at index 9, so a round trip keeps the value.
        nullableStringAdapter.toJson(writer, value.lastCatalogueName)
        writer.name("counter")
        intAdapter.toJson(writer, value.counter)
        writer.name("lastCatalogTime")
        stringAdapter.toJson(writer, value.lastCatalogueTime)
        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("ownerInviteLink")
        // Written under ownerInviteLink, the key that fromJson reads back into groupInviteLink at
        // index 13.
        stringAdapter.toJson(writer, value.groupInviteLink)
        writer.name("participantInviteLink")
        stringAdapter.toJson(writer, value.participantInviteLink)
        writer.name("shortInfo")
        stringAdapter.toJson(writer, value.shortInfo)
        writer.name("isPublic")
        booleanAdapter.toJson(writer, value.isPublic)
        writer.name("ownerId")
        intAdapter.toJson(writer, value.ownerId)
        writer.name("ownerName")
        stringAdapter.toJson(writer, value.ownerName)
        writer.name("ownerDpUrl")
        stringAdapter.toJson(writer, value.ownerDp)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("verificationType")
        intAdapter.toJson(writer, value.verificationType)
        writer.name("ownerStatus")
        intAdapter.toJson(writer, value.ownerStatus)
        writer.name("categories")
        nullableStringAdapter.toJson(writer, value.categories)
        writer.name("groupPlan")
        intAdapter.toJson(writer, value.groupPlan)
        writer.name("isCodFree")
        booleanAdapter.toJson(writer, value.isCodFree)
        writer.name("isCodAvailable")
        booleanAdapter.toJson(writer, value.isCodAvailable)
        writer.name("salePer")
        floatAdapter.toJson(writer, value.salePer)
        writer.name("isShippingFree")
        booleanAdapter.toJson(writer, value.isShippingFree)
        writer.name("groupCatalogCreativeUrl")
        nullableStringAdapter.toJson(writer, value.groupCatalogCreativeUrl)
        writer.name("groupVideoId")
        nullableStringAdapter.toJson(writer, value.groupVideoId)
        writer.name("maxMargin")
        floatAdapter.toJson(writer, value.maxMargin)
        writer.name("maxCashbackPerOrder")
        intAdapter.toJson(writer, value.maxCashbackPerOrder)
        writer.name("returnPolicy")
        intAdapter.toJson(writer, value.returnPolicyNum)
        writer.name("isPinned")
        booleanAdapter.toJson(writer, value.isPinned)
        writer.name("isShipsafeEnabled")
        booleanAdapter.toJson(writer, value.isShipsafeEnabled)
        writer.name("groupCatalogReviewUrl")
        nullableStringAdapter.toJson(writer, value.groupReviewCreativeUrl)
        writer.name("commentCount")
        intAdapter.toJson(writer, value.commentCount)
        writer.name("reviewCount")
        intAdapter.toJson(writer, value.reviewCount)
        writer.name("offerJson")
        // The list is written element by element through the Coupons adapter, or as a JSON null
        // when the property is null.
        nullableListOfCouponsAdapter.toJson(writer, value.offerJson)
        writer.name("actionString")
        nullableStringAdapter.toJson(writer, value.actionString)
        writer.name("actionType")
        nullableStringAdapter.toJson(writer, value.actionType)
        writer.name("categoryId")
        nullableIntAdapter.toJson(writer, value.categoryId)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names only the target type, so it does not vary with the
     * adapter's state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Group)".toString()

    /**
     * Reads one JSON object into a new Group. A key that is present but null throws for every
     * non-nullable property. A required key that is missing throws only after the whole object has
     * been read. Unknown keys are skipped. A repeated key keeps its last value, since each branch
     * simply reassigns its variable.
     */
    override fun fromJson(reader: JsonReader): Group {
        // Every value starts as null. A required property that is still null at the end means its
        // key never appeared.
        var promotionScore: Int? = null
        var isOwner: Boolean? = null
        // Parameters with defaults start from a placeholder such as false or 0, so the later casts
        // and !! never meet null. When the key is absent, the defaults constructor ignores the
        // placeholder because its mask bit is still set.
        var termsAccepted: Boolean? = false
        var dpUrl: String? = null
        var isVisitor: Boolean? = false
        var numOfCoins: Int? = 0
        var groupId: Int? = null
        var groupName: String? = null
        var chatNumber: String? = null
        var lastCatalogueName: String? = null
        var counter: Int? = null
        var lastCatalogueTime: String? = null
        var createdDate: String? = null
        var groupInviteLink: String? = null
        var participantInviteLink: String? = null
        var shortInfo: String? = null
        var isPublic: Boolean? = null
        var ownerId: Int? = null
        var ownerName: String? = null
        var ownerDp: String? = null
        var city: String? = null
        var categoryName: String? = null
        var verificationType: Int? = null
        var ownerStatus: Int? = null
        var categories: String? = null
        var groupPlan: Int? = null
        var isCodFree: Boolean? = false
        var isCodAvailable: Boolean? = null
        var salePer: Float? = null
        var isShippingFree: Boolean? = null
        var groupCatalogCreativeUrl: String? = null
        var groupVideoId: String? = null
        var maxMargin: Float? = null
        var maxCashbackPerOrder: Int? = null
        var returnPolicyNum: Int? = null
        var isPinned: Boolean? = false
        var isShipsafeEnabled: Boolean? = false
        var groupReviewCreativeUrl: String? = null
        var commentCount: Int? = 0
        var reviewCount: Int? = 0
        var offerJson: List<Coupons>? = null
        var actionString: String? = null
        var actionType: String? = null
        var categoryId: Int? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var bitSet1 = -1
        var bitSet2 = -1

        // The object must be opened before hasNext and selectName can walk its keys. The loop ends
        // at the object's closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not listed. For -1, both the name and its value are skipped so the reader stays
            // aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Required branches throw unexpectedNull on an explicit JSON null. Missing keys
                // are caught later by missingProperty.
                0 -> {
                    promotionScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionScore", "promotionScore", reader)
                }
                1 -> {
                    isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner", "isOwner", reader)
                }
                2 -> {
                    termsAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAccepted", "termsAccepted", reader)
                    // Clears bit 2, matching index 2. ANDing with 0xFFFFFFFB leaves every other
                    // bit unchanged, so presence of termsAccepted is recorded without losing
                    // earlier flags.
                    bitSet1 = bitSet1 and (0xFFFFFFFBL.toInt())
                }
                3 -> {
                    dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
                }
                4 -> {
                    isVisitor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisitor", "isVisitor", reader)
                    bitSet1 = bitSet1 and (0xFFFFFFEFL.toInt())
                }
                5 -> {
                    numOfCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numOfCoins", "numOfCoins", reader)
                    bitSet1 = bitSet1 and (0xFFFFFFDFL.toInt())
                }
                6 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                }
                // Plain required fields clear no bit. They are not defaulted parameters, so their
                // presence is checked only by the null test at construction.
                7 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName", "groupName", reader)
                8 -> chatNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatNumber", "chatNumber", reader)
                // Nullable fields accept a JSON null as a real value and need no error branch.
                9 -> lastCatalogueName = nullableStringAdapter.fromJson(reader)
                10 -> counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counter", "counter", reader)
                // The error names both the property (lastCatalogueTime) and the JSON key
                // (lastCatalogTime), so a failure message shows both spellings.
                11 -> lastCatalogueTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastCatalogueTime", "lastCatalogTime", reader)
                12 -> createdDate = nullableStringAdapter.fromJson(reader)
                // Reads the ownerInviteLink key into groupInviteLink, matching the key toJson
                // writes.
                13 -> groupInviteLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupInviteLink", "ownerInviteLink", reader)
                14 -> participantInviteLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantInviteLink", "participantInviteLink", reader)
                15 -> shortInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortInfo", "shortInfo", reader)
                16 -> isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic", "isPublic", reader)
                17 -> ownerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
                18 -> ownerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerName", "ownerName", reader)
                19 -> ownerDp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerDp", "ownerDpUrl", reader)
                20 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                21 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
                22 -> verificationType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationType", "verificationType", reader)
                23 -> ownerStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerStatus", "ownerStatus", reader)
                24 -> categories = nullableStringAdapter.fromJson(reader)
                25 -> groupPlan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupPlan", "groupPlan", reader)
                26 -> {
                    isCodFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCodFree", "isCodFree", reader)
                    // Index 26 lies in bitSet1, so the mask clears bit 26: 0xFBFFFFFF is all ones
                    // except that bit.
                    bitSet1 = bitSet1 and (0xFBFFFFFFL.toInt())
                }
                27 -> isCodAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCodAvailable", "isCodAvailable", reader)
                28 -> salePer = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePer", "salePer", reader)
                29 -> isShippingFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShippingFree", "isShippingFree", reader)
                30 -> groupCatalogCreativeUrl = nullableStringAdapter.fromJson(reader)
                31 -> groupVideoId = nullableStringAdapter.fromJson(reader)
                32 -> maxMargin = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMargin", "maxMargin", reader)
                33 -> maxCashbackPerOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCashbackPerOrder", "maxCashbackPerOrder", reader)
                // The JSON key returnPolicy fills the parameter returnPolicyNum, which toJson
                // writes back under returnPolicy.
                34 -> returnPolicyNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnPolicyNum", "returnPolicy", reader)
                35 -> {
                    isPinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPinned", "isPinned", reader)
                    // Index 35 is bit 3 of bitSet2 (35 − 32), hence the mask 0xFFFFFFF7.
                    bitSet2 = bitSet2 and (0xFFFFFFF7L.toInt())
                }
                36 -> {
                    isShipsafeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShipsafeEnabled", "isShipsafeEnabled", reader)
                    bitSet2 = bitSet2 and (0xFFFFFFEFL.toInt())
                }
                37 -> groupReviewCreativeUrl = nullableStringAdapter.fromJson(reader)
                38 -> {
                    commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    bitSet2 = bitSet2 and (0xFFFFFFBFL.toInt())
                }
                39 -> {
                    reviewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewCount", "reviewCount", reader)
                    bitSet2 = bitSet2 and (0xFFFFFF7FL.toInt())
                }
                40 -> {
                    // The bit for offerJson (bit 8 of bitSet2) is cleared even when the value read
                    // is null. An explicit null counts as present and overrides the default.
                    offerJson = nullableListOfCouponsAdapter.fromJson(reader)
                    bitSet2 = bitSet2 and (0xFFFFFEFFL.toInt())
                }
                41 -> {
                    actionString = nullableStringAdapter.fromJson(reader)
                    bitSet2 = bitSet2 and (0xFFFFFDFFL.toInt())
                }
                42 -> {
                    actionType = nullableStringAdapter.fromJson(reader)
                    bitSet2 = bitSet2 and (0xFFFFFBFFL.toInt())
                }
                43 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    // categoryId is the last defaulted parameter. It clears bit 11 of bitSet2, the
                    // highest bit the expected value checks.
                    bitSet2 = bitSet2 and (0xFFFFF7FFL.toInt())
                }
            }
        }
        // Consumes the closing brace. Without it, a reader positioned inside an outer document
        // would be left out of step for the next value.
        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be called directly
        if (bitSet1 == (0xFBFFFFCBL.toInt()) && bitSet2 == (0xFFFFF027L.toInt())) {
            // The expected values hold exactly the tracked bits cleared. 0xFBFFFFCB has bits 2, 4,
            // 5 and 26 cleared (termsAccepted, isVisitor, numOfCoins, isCodFree). 0xFFFFF027 has
            // bits 3, 4 and 6 to 11 cleared (isPinned through categoryId). Bit 5 of bitSet2, for
            // groupReviewCreativeUrl, is never cleared, so it does not affect this test. On this
            // path every defaulted variable was set by the JSON, so the unchecked casts and !! are
            // sound.
            return Group(
                promotionScore = promotionScore ?: throw Util.missingProperty("promotionScore", "promotionScore", reader),
                isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
                termsAccepted = termsAccepted as Boolean,
                dpUrl = dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
                isVisitor = isVisitor as Boolean,
                numOfCoins = numOfCoins!!,
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
                chatNumber = chatNumber ?: throw Util.missingProperty("chatNumber", "chatNumber", reader),
                lastCatalogueName = lastCatalogueName,
                counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
                lastCatalogueTime = lastCatalogueTime ?: throw Util.missingProperty("lastCatalogueTime", "lastCatalogTime", reader),
                createdDate = createdDate,
                groupInviteLink = groupInviteLink ?: throw Util.missingProperty("groupInviteLink", "ownerInviteLink", reader),
                participantInviteLink = participantInviteLink ?: throw Util.missingProperty("participantInviteLink", "participantInviteLink", reader),
                shortInfo = shortInfo ?: throw Util.missingProperty("shortInfo", "shortInfo", reader),
                isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
                ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
                ownerName = ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
                ownerDp = ownerDp ?: throw Util.missingProperty("ownerDp", "ownerDpUrl", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
                verificationType = verificationType ?: throw Util.missingProperty("verificationType", "verificationType", reader),
                ownerStatus = ownerStatus ?: throw Util.missingProperty("ownerStatus", "ownerStatus", reader),
                categories = categories,
                groupPlan = groupPlan ?: throw Util.missingProperty("groupPlan", "groupPlan", reader),
                isCodFree = isCodFree as Boolean,
                isCodAvailable = isCodAvailable ?: throw Util.missingProperty("isCodAvailable", "isCodAvailable", reader),
                salePer = salePer ?: throw Util.missingProperty("salePer", "salePer", reader),
                isShippingFree = isShippingFree ?: throw Util.missingProperty("isShippingFree", "isShippingFree", reader),
                groupCatalogCreativeUrl = groupCatalogCreativeUrl,
                groupVideoId = groupVideoId,
                maxMargin = maxMargin ?: throw Util.missingProperty("maxMargin", "maxMargin", reader),
                maxCashbackPerOrder = maxCashbackPerOrder ?: throw Util.missingProperty("maxCashbackPerOrder", "maxCashbackPerOrder", reader),
                returnPolicyNum = returnPolicyNum ?: throw Util.missingProperty("returnPolicyNum", "returnPolicy", reader),
                isPinned = isPinned as Boolean,
                isShipsafeEnabled = isShipsafeEnabled as Boolean,
                groupReviewCreativeUrl = groupReviewCreativeUrl,
                commentCount = commentCount as Int,
                reviewCount = reviewCount as Int,
                offerJson = offerJson,
                actionString = actionString,
                actionType = actionType,
                categoryId = categoryId,
            )
        }

        // Otherwise the synthetic defaults constructor receives the masks of the parameters to fill in
        val localConstructor = constructorRef ?: Group::class.java.getDeclaredConstructor(
            Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java, java.lang.Boolean.TYPE,
            Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, String::class.java,
            Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, java.lang.Boolean.TYPE, Integer.TYPE, String::class.java, String::class.java,
            String::class.java, String::class.java, Integer.TYPE, Integer.TYPE, String::class.java,
            Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Float.TYPE,
            java.lang.Boolean.TYPE, String::class.java, String::class.java, java.lang.Float.TYPE,
            Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java,
            Integer.TYPE, Integer.TYPE, MutableList::class.java, String::class.java, String::class.java,
            Integer::class.java, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The lookup lists all 44 parameter types, then two Int masks and the marker type.
        // newInstance passes the values in that order, followed by bitSet1, bitSet2 and null for
        // the marker. The synthetic constructor replaces each argument whose bit is still set with
        // the declared default. For example, if only commentCount is absent, bit 6 of bitSet2
        // stays set and the placeholder 0 is discarded in favour of the default. Required
        // properties are still checked here and throw missingProperty when absent.
        return localConstructor.newInstance(
            promotionScore ?: throw Util.missingProperty("promotionScore", "promotionScore", reader),
            isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
            termsAccepted as Boolean,
            dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
            isVisitor as Boolean,
            numOfCoins,
            groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
            chatNumber ?: throw Util.missingProperty("chatNumber", "chatNumber", reader),
            lastCatalogueName,
            counter ?: throw Util.missingProperty("counter", "counter", reader),
            lastCatalogueTime ?: throw Util.missingProperty("lastCatalogueTime", "lastCatalogTime", reader),
            createdDate,
            groupInviteLink ?: throw Util.missingProperty("groupInviteLink", "ownerInviteLink", reader),
            participantInviteLink ?: throw Util.missingProperty("participantInviteLink", "participantInviteLink", reader),
            shortInfo ?: throw Util.missingProperty("shortInfo", "shortInfo", reader),
            isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
            ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
            ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
            ownerDp ?: throw Util.missingProperty("ownerDp", "ownerDpUrl", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
            verificationType ?: throw Util.missingProperty("verificationType", "verificationType", reader),
            ownerStatus ?: throw Util.missingProperty("ownerStatus", "ownerStatus", reader),
            categories,
            groupPlan ?: throw Util.missingProperty("groupPlan", "groupPlan", reader),
            isCodFree,
            isCodAvailable ?: throw Util.missingProperty("isCodAvailable", "isCodAvailable", reader),
            salePer ?: throw Util.missingProperty("salePer", "salePer", reader),
            isShippingFree ?: throw Util.missingProperty("isShippingFree", "isShippingFree", reader),
            groupCatalogCreativeUrl,
            groupVideoId,
            maxMargin ?: throw Util.missingProperty("maxMargin", "maxMargin", reader),
            maxCashbackPerOrder ?: throw Util.missingProperty("maxCashbackPerOrder", "maxCashbackPerOrder", reader),
            returnPolicyNum ?: throw Util.missingProperty("returnPolicyNum", "returnPolicy", reader),
            isPinned,
            isShipsafeEnabled,
            groupReviewCreativeUrl,
            commentCount,
            reviewCount,
            offerJson,
            actionString,
            actionType,
            categoryId,
            bitSet1,
            bitSet2,
            null,
        )
    }
}
