/*
 * Converts between JSON objects and SocialUpdate values with Moshi. Each of 38 JSON names maps to
 * one constructor parameter, and each value goes to a per-type adapter that is built once in the
 * constructor. fromJson reads names in any order into nullable locals and rejects explicit nulls
 * for non-nullable fields as they arrive. It also tracks in a bit mask whether ownerDpUrl was
 * present. After the object ends it checks the required fields and builds the result either
 * through the normal constructor or through a reflectively found defaults constructor cached in
 * constructorRef; toJson writes the same 38 names in the same order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs the Moshi instance only to look up the delegate adapters at construction. The only state
 * kept between calls is the cached constructor, so one instance can serve many reads and writes.
 */
class SocialUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<SocialUpdate>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on that numbering. Inserting or reordering a name means renumbering every
     * branch after it; "ownerDpUrl" sits at index 10, which is also the bit cleared in mask0.
     * Several JSON names differ from the property they fill, such as updateContent for content and
     * avg_rating for avgRating.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promotionScore", "socialUpdateId", "updateContent", "groupId", "groupName", "postedDate", "updateType", "updateSubType", "groupType", "chatNumber", "ownerDpUrl", "city", "categoryName", "numOfCoins", "createdDate", "ownerInviteLink", "participantInviteLink", "shortInfo", "ownerId", "ownerName", "ownerLocation", "ownerLogoLargeUrl", "aboutGroup", "groupLogoLargeUrl", "groupCatalogCreativeUrl", "groupVideoId", "isPublic", "verification_type", "categories", "total_users", "avg_rating", "dpUrl", "groupPlan", "isCodAvailable", "salePer", "isShippingFree", "returnPolicy", "groupReviewCreativeUrl")

    /**
     * One shared adapter handles every Int field in both directions, not only promotionScore.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "promotionScore")

    /**
     * Reads and writes the nested object stored under the JSON name updateContent.
     */
    private val socialContentAdapter: JsonAdapter<SocialContent> = moshi.adapter(SocialContent::class.java, emptySet(), "content")

    /**
     * Serves the String fields that must not be null; fromJson checks its results with ?: throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupName")

    /**
     * Built from the same String type but declared nullable, so its result is stored without a
     * null check. It handles the seven optional fields ownerLocation, ownerLogoLargeUrl,
     * aboutGroup, groupLogoLargeUrl, groupCatalogCreativeUrl, groupVideoId and
     * groupReviewCreativeUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ownerLocation")

    /**
     * Shared by isPublic, isCodAvailable and isShippingFree.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPublic")

    /**
     * Shared by avg_rating and salePer.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "avgRating")

    @Volatile
    private var constructorRef: Constructor<SocialUpdate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SocialUpdate)"

    /**
     * Each field starts as null so that "never seen" can be told apart from a read value after the
     * loop. A name that appears twice keeps its last value, and names not in options are skipped
     * together with their values.
     */
    override fun fromJson(reader: JsonReader): SocialUpdate {
        var promotionScore: Int? = null
        var socialUpdateId: Int? = null
        var content: SocialContent? = null
        var groupId: Int? = null
        var groupName: String? = null
        var postedDate: String? = null
        var updateType: Int? = null
        var updateSubType: Int? = null
        var groupType: Int? = null
        var chatNumber: String? = null
        var ownerDpUrl: String? = null
        var city: String? = null
        var categoryName: String? = null
        var numOfCoins: Int? = null
        var createdDate: String? = null
        var ownerInviteLink: String? = null
        var participantInviteLink: String? = null
        var shortInfo: String? = null
        var ownerId: Int? = null
        var ownerName: String? = null
        // This local fills the property ownerLocation when the object is built.
        var ownerLocationName: String? = null
        var ownerLogo: String? = null
        var aboutGroup: String? = null
        var groupLogo: String? = null
        var groupCatalogCreativeUrl: String? = null
        var groupVideoId: String? = null
        var isPublic: Boolean? = null
        var verificationType: Int? = null
        var categories: String? = null
        var totalUsers: Int? = null
        var avgRating: Float? = null
        var dpUrl: String? = null
        var groupPlan: Int? = null
        var isCodAvailable: Boolean? = null
        var salePer: Float? = null
        var isShippingFree: Boolean? = null
        var returnPolicyNum: Int? = null
        var groupReviewCreativeUrl: String? = null
        // Starts as -1, all 32 bits set, and a bit is cleared when its field is read; bit 10, for
        // ownerDpUrl, is the only bit this code clears.
        var mask0 = -1
        // beginObject throws if the next token is not the start of an object, so an array or
        // primitive here fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not listed. The name is consumed only on a match, which is why the -1
            // branch still calls skipName.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, so an unknown key holding a nested
                    // object or array does not leave the reader inside it.
                    reader.skipValue()
                }
                0 -> {
                    promotionScore = intAdapter.fromJson(reader)
                    if (promotionScore == null) {
                        // The exception names both the Kotlin property and the JSON name and
                        // carries the reader's path, so a JSON null for a required field fails
                        // where it is read.
                        throw Util.unexpectedNull("promotionScore", "promotionScore", reader)
                    }
                }
                1 -> {
                    // Same null rejection written with ?: throw; every non-nullable field in the
                    // loop follows this form.
                    socialUpdateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socialUpdateId", "socialUpdateId", reader)
                }
                2 -> {
                    // The property is content but the JSON name is updateContent, and both go into
                    // the error so either can be searched for.
                    content = socialContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "updateContent", reader)
                }
                3 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                }
                4 -> {
                    groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName", "groupName", reader)
                }
                5 -> {
                    postedDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedDate", "postedDate", reader)
                }
                6 -> {
                    updateType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateType", "updateType", reader)
                }
                7 -> {
                    updateSubType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateSubType", "updateSubType", reader)
                }
                8 -> {
                    groupType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupType", "groupType", reader)
                }
                9 -> {
                    chatNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatNumber", "chatNumber", reader)
                }
                10 -> {
                    // The JSON name ownerDpUrl fills the property ownerDp. The null check runs
                    // before the mask update, so a JSON null throws and never marks the field as
                    // present.
                    ownerDpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerDp", "ownerDpUrl", reader)
                    // Clear bit 10: ownerDp was supplied, so its default value is not used
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                }
                12 -> {
                    categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
                }
                13 -> {
                    numOfCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numOfCoins", "numOfCoins", reader)
                }
                14 -> {
                    createdDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                }
                15 -> {
                    ownerInviteLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerInviteLink", "ownerInviteLink", reader)
                }
                16 -> {
                    participantInviteLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantInviteLink", "participantInviteLink", reader)
                }
                17 -> {
                    shortInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortInfo", "shortInfo", reader)
                }
                18 -> {
                    ownerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
                }
                19 -> {
                    ownerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerName", "ownerName", reader)
                }
                20 -> {
                    // Optional field: a JSON null and a missing key both leave it null, and it is
                    // passed on unchecked.
                    ownerLocationName = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    ownerLogo = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    aboutGroup  = nullableStringAdapter.fromJson(reader)
                }

                23 -> {
                    groupLogo  = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    groupCatalogCreativeUrl  = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    groupVideoId  = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    // isPublic is required although it is a Boolean, so a missing key fails the
                    // checks after the loop instead of becoming false.
                    isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic", "isPublic", reader)
                }
                27 -> {
                    verificationType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationType", "verification_type", reader)
                }
                28 -> {
                    categories = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                }
                29 -> {
                    totalUsers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalUsers", "total_users", reader)
                }
                30 -> {
                    avgRating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgRating", "avg_rating", reader)
                }
                31 -> {
                    dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
                }
                32 -> {
                    groupPlan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupPlan", "groupPlan", reader)
                }
                33 -> {
                    isCodAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCodAvailable", "isCodAvailable", reader)
                }
                34 -> {
                    salePer = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePer", "salePer", reader)
                }
                35 -> {
                    isShippingFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShippingFree", "isShippingFree", reader)
                }
                36 -> {
                    // The JSON name returnPolicy fills returnPolicyNum, and the error message
                    // carries both.
                    returnPolicyNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnPolicyNum", "returnPolicy", reader)
                }
                37 -> {
                    // Last index in options; like the other optional strings it is kept as read,
                    // null included.
                    groupReviewCreativeUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // endObject consumes the closing brace. The presence checks below run only after the whole
        // object has been read, so a field counts as missing only if its key never appeared
        // anywhere in the object.
        reader.endObject()
        // Example: -1 is 0xFFFFFFFF, and clearing bit 10 (0x400) gives 0xFFFFFBFF. Equality here
        // means ownerDpUrl was read with a non-null value, while any other mask means it was
        // absent and the defaults-constructor path runs.
        if (mask0 == 0xfffffbff.toInt()) {

            // A required key that never appeared leaves its local null, and missingProperty
            // reports it with the property name, JSON name and reader path. The checks run in
            // parameter order, so only the first missing field is reported.
            if (promotionScore == null) {
                throw Util.missingProperty("promotionScore", "promotionScore", reader)
            }
            if (socialUpdateId == null) {
                throw Util.missingProperty("socialUpdateId", "socialUpdateId", reader)
            }
            if (content == null) {
                throw Util.missingProperty("content", "updateContent", reader)
            }
            if (groupId == null) {
                throw Util.missingProperty("groupId", "groupId", reader)
            }
            if (groupName == null) {
                throw Util.missingProperty("groupName", "groupName", reader)
            }
            if (postedDate == null) {
                throw Util.missingProperty("postedDate", "postedDate", reader)
            }
            if (updateType == null) {
                throw Util.missingProperty("updateType", "updateType", reader)
            }
            if (updateSubType == null) {
                throw Util.missingProperty("updateSubType", "updateSubType", reader)
            }
            if (groupType == null) {
                throw Util.missingProperty("groupType", "groupType", reader)
            }
            if (chatNumber == null) {
                throw Util.missingProperty("chatNumber", "chatNumber", reader)
            }
            // No null check is needed: reaching this branch means bit 10 was cleared, which
            // happens only after a non-null ownerDpUrl was read, and the cast lets it pass as a
            // non-null String.
            ownerDpUrl as String
            if (city == null) {
                throw Util.missingProperty("city", "city", reader)
            }
            if (categoryName == null) {
                throw Util.missingProperty("categoryName", "categoryName", reader)
            }
            if (numOfCoins == null) {
                throw Util.missingProperty("numOfCoins", "numOfCoins", reader)
            }
            if (createdDate == null) {
                throw Util.missingProperty("createdDate", "createdDate", reader)
            }
            if (ownerInviteLink == null) {
                throw Util.missingProperty("ownerInviteLink", "ownerInviteLink", reader)
            }
            if (participantInviteLink == null) {
                throw Util.missingProperty("participantInviteLink", "participantInviteLink", reader)
            }
            if (shortInfo == null) {
                throw Util.missingProperty("shortInfo", "shortInfo", reader)
            }
            if (ownerId == null) {
                throw Util.missingProperty("ownerId", "ownerId", reader)
            }
            if (ownerName == null) {
                throw Util.missingProperty("ownerName", "ownerName", reader)
            }
            if (isPublic == null) {
                throw Util.missingProperty("isPublic", "isPublic", reader)
            }
            if (verificationType == null) {
                throw Util.missingProperty("verificationType", "verification_type", reader)
            }
            if (categories == null) {
                throw Util.missingProperty("categories", "categories", reader)
            }
            if (totalUsers == null) {
                throw Util.missingProperty("totalUsers", "total_users", reader)
            }
            if (avgRating == null) {
                throw Util.missingProperty("avgRating", "avg_rating", reader)
            }
            if (dpUrl == null) {
                throw Util.missingProperty("dpUrl", "dpUrl", reader)
            }
            if (groupPlan == null) {
                throw Util.missingProperty("groupPlan", "groupPlan", reader)
            }
            if (isCodAvailable == null) {
                throw Util.missingProperty("isCodAvailable", "isCodAvailable", reader)
            }
            if (salePer == null) {
                throw Util.missingProperty("salePer", "salePer", reader)
            }
            if (isShippingFree == null) {
                throw Util.missingProperty("isShippingFree", "isShippingFree", reader)
            }
            if (returnPolicyNum == null) {
                throw Util.missingProperty("returnPolicyNum", "returnPolicy", reader)
            }
            // Named arguments bind each local to its property, so ownerDpUrl reaches ownerDp and
            // ownerLocationName reaches ownerLocation. The seven optional strings pass through as
            // read, possibly null.
            return SocialUpdate(
                    promotionScore = promotionScore,
                    socialUpdateId = socialUpdateId,
                    content = content,
                    groupId = groupId,
                    groupName = groupName,
                    postedDate = postedDate,
                    updateType = updateType,
                    updateSubType = updateSubType,
                    groupType = groupType,
                    chatNumber = chatNumber,
                    ownerDp = ownerDpUrl,
                    city = city,
                    categoryName = categoryName,
                    numOfCoins = numOfCoins,
                    createdDate = createdDate,
                    ownerInviteLink = ownerInviteLink,
                    participantInviteLink = participantInviteLink,
                    shortInfo = shortInfo,
                    ownerId = ownerId,
                    ownerName = ownerName,
                    ownerLocation = ownerLocationName,
                    ownerLogo = ownerLogo,
                    aboutGroup = aboutGroup,
                    groupLogo = groupLogo,
                    groupCatalogCreativeUrl=groupCatalogCreativeUrl,
                    groupVideoId=groupVideoId,
                    isPublic = isPublic,
                    verificationType = verificationType,
                    categories = categories,
                    totalUsers = totalUsers,
                    avgRating = avgRating,
                    dpUrl = dpUrl,
                    groupPlan = groupPlan,
                    isCodAvailable = isCodAvailable,
                    salePer = salePer,
                    isShippingFree = isShippingFree,
                    returnPolicyNum = returnPolicyNum,
                    groupReviewCreativeUrl=groupReviewCreativeUrl
            )
        } else {
            // ownerDp missing: use the synthetic defaults constructor with the bit mask
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            // The lookup runs only when no constructor is cached yet. Two threads racing here may
            // both perform it, and either stored result describes the same constructor.
            if (constructor == null) {
                // This list must match the synthetic constructor Kotlin generates for default
                // arguments exactly: the 38 property types in declaration order, then two Int
                // masks, then the DefaultConstructorMarker. Primitive types stand for non-null
                // Int, Boolean and Float, and any change to SocialUpdate's constructor must be
                // mirrored here or the lookup throws NoSuchMethodException.
                constructor = SocialUpdate::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        SocialContent::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // These repeat the presence checks of the other branch and must run before
            // newInstance. Without them, a null for a primitive parameter would surface as a
            // reflection IllegalArgumentException instead of a message naming the field;
            // ownerDpUrl is not checked because it is absent on this path.
            promotionScore  ?: throw Util.missingProperty("promotionScore", "promotionScore", reader)
            socialUpdateId  ?: throw Util.missingProperty("socialUpdateId", "socialUpdateId", reader)
            content  ?: throw Util.missingProperty("content", "updateContent", reader)
            groupId ?: throw Util.missingProperty("groupId", "groupId", reader)
            groupName ?: throw Util.missingProperty("groupName", "groupName", reader)
            postedDate ?: throw Util.missingProperty("postedDate", "postedDate", reader)
            updateType  ?: throw Util.missingProperty("updateType", "updateType", reader)
            updateSubType ?: throw Util.missingProperty("updateSubType", "updateSubType", reader)
            groupType  ?: throw Util.missingProperty("groupType", "groupType", reader)
            chatNumber ?: throw Util.missingProperty("chatNumber", "chatNumber", reader)
            city  ?: throw Util.missingProperty("city", "city", reader)
            categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader)
            numOfCoins  ?: throw Util.missingProperty("numOfCoins", "numOfCoins", reader)
            createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader)
            ownerInviteLink ?: throw Util.missingProperty("ownerInviteLink", "ownerInviteLink", reader)
            participantInviteLink ?: throw Util.missingProperty("participantInviteLink", "participantInviteLink", reader)
            shortInfo ?: throw Util.missingProperty("shortInfo", "shortInfo", reader)
            ownerId  ?: throw Util.missingProperty("ownerId", "ownerId", reader)
            ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader)
            isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader)
            verificationType ?: throw Util.missingProperty("verificationType", "verification_type", reader)
            categories ?: throw Util.missingProperty("categories", "categories", reader)
            totalUsers ?: throw Util.missingProperty("totalUsers", "total_users", reader)
            avgRating ?: throw Util.missingProperty("avgRating", "avg_rating", reader)
            dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader)
            groupPlan ?: throw Util.missingProperty("groupPlan", "groupPlan", reader)
            isCodAvailable ?: throw Util.missingProperty("isCodAvailable", "isCodAvailable", reader)
            salePer ?: throw Util.missingProperty("salePer", "salePer", reader)
            isShippingFree ?: throw Util.missingProperty("isShippingFree", "isShippingFree", reader)
            returnPolicyNum ?: throw Util.missingProperty("returnPolicyNum", "returnPolicy", reader)

            // Arguments follow the same order as the parameter types above; mask0 and -1 fill the
            // two mask slots, and the trailing null fills the marker parameter.
            return constructor.newInstance(promotionScore, socialUpdateId, content, groupId, groupName, postedDate,
                    updateType, updateSubType, groupType, chatNumber, ownerDpUrl, city, categoryName, numOfCoins, createdDate,
                    ownerInviteLink, participantInviteLink, shortInfo, ownerId, ownerName, ownerLocationName, ownerLogo,
                    aboutGroup, groupLogo,groupCatalogCreativeUrl,groupVideoId, isPublic, verificationType, categories, totalUsers, avgRating, dpUrl, groupPlan, isCodAvailable, salePer, isShippingFree, returnPolicyNum,
                    groupReviewCreativeUrl, mask0, -1, null)
        }


    }

    /**
     * Writes the value as one JSON object. A null value is rejected because this adapter never
     * emits a JSON null for the whole object; callers needing that wrap it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SocialUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the same order as options and match them exactly. Because
        // ownerDpUrl is always written with a non-null value, output read back by fromJson takes
        // the normal-constructor path.
        writer.beginObject()
        writer.name("promotionScore")
        intAdapter.toJson(writer, value_.promotionScore)
        writer.name("socialUpdateId")
        intAdapter.toJson(writer, value_.socialUpdateId)
        // The property content is written under updateContent, matching index 2 in options.
        writer.name("updateContent")
        socialContentAdapter.toJson(writer, value_.content)
        writer.name("groupId")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("groupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("postedDate")
        stringAdapter.toJson(writer, value_.postedDate)
        writer.name("updateType")
        intAdapter.toJson(writer, value_.updateType)
        writer.name("updateSubType")
        intAdapter.toJson(writer, value_.updateSubType)
        writer.name("groupType")
        intAdapter.toJson(writer, value_.groupType)
        writer.name("chatNumber")
        stringAdapter.toJson(writer, value_.chatNumber)
        // The property ownerDp is written under ownerDpUrl, matching index 10 in options.
        writer.name("ownerDpUrl")
        stringAdapter.toJson(writer, value_.ownerDp)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("numOfCoins")
        intAdapter.toJson(writer, value_.numOfCoins)
        writer.name("createdDate")
        stringAdapter.toJson(writer, value_.createdDate)
        writer.name("ownerInviteLink")
        stringAdapter.toJson(writer, value_.ownerInviteLink)
        writer.name("participantInviteLink")
        stringAdapter.toJson(writer, value_.participantInviteLink)
        writer.name("shortInfo")
        stringAdapter.toJson(writer, value_.shortInfo)
        writer.name("ownerId")
        intAdapter.toJson(writer, value_.ownerId)
        writer.name("ownerName")
        stringAdapter.toJson(writer, value_.ownerName)
        // Optional values may be null; whether a null becomes a name with a JSON null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.name("ownerLocation")
        nullableStringAdapter.toJson(writer, value_.ownerLocation)
        // ownerLogo and, further down, groupLogo are written under their LargeUrl JSON names so
        // fromJson maps them back to the same properties.
        writer.name("ownerLogoLargeUrl")
        nullableStringAdapter.toJson(writer, value_.ownerLogo)
        writer.name("aboutGroup")
        nullableStringAdapter.toJson(writer, value_.aboutGroup)
        writer.name("groupLogoLargeUrl")
        nullableStringAdapter.toJson(writer, value_.groupLogo)
        writer.name("groupCatalogCreativeUrl")
        nullableStringAdapter.toJson(writer, value_.groupCatalogCreativeUrl)
        writer.name("groupVideoId")
        nullableStringAdapter.toJson(writer, value_.groupVideoId)
        writer.name("isPublic")
        booleanAdapter.toJson(writer, value_.isPublic)
        // The snake_case names here (verification_type, total_users, avg_rating) must stay in step
        // with options. Otherwise a round trip would send these fields into the unknown-name
        // branch and then fail the presence check.
        writer.name("verification_type")
        intAdapter.toJson(writer, value_.verificationType)
        writer.name("categories")
        stringAdapter.toJson(writer, value_.categories)
        writer.name("total_users")
        intAdapter.toJson(writer, value_.totalUsers)
        writer.name("avg_rating")
        floatAdapter.toJson(writer, value_.avgRating)
        writer.name("dpUrl")
        stringAdapter.toJson(writer, value_.dpUrl)
        writer.name("groupPlan")
        intAdapter.toJson(writer, value_.groupPlan)
        writer.name("isCodAvailable")
        booleanAdapter.toJson(writer, value_.isCodAvailable)
        writer.name("salePer")
        floatAdapter.toJson(writer, value_.salePer)
        writer.name("isShippingFree")
        booleanAdapter.toJson(writer, value_.isShippingFree)
        // returnPolicyNum is written under returnPolicy, the name fromJson expects at index 36.
        writer.name("returnPolicy")
        intAdapter.toJson(writer, value_.returnPolicyNum)
        // The last name written matches index 37 in options, keeping read and write order
        // identical.
        writer.name("groupReviewCreativeUrl")
        nullableStringAdapter.toJson(writer, value_.groupReviewCreativeUrl)
        writer.endObject()
    }
}
