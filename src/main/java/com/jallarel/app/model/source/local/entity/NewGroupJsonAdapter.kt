/*
 * Converts NewGroup objects to and from JSON objects with Moshi. fromJson matches each incoming
 * key against a fixed key list and reads its value with one of several delegate adapters built
 * from the supplied Moshi instance. While reading, it records in two bit masks which defaulted
 * constructor parameters were present. If all of them were present it calls the NewGroup
 * constructor directly; otherwise it looks up Kotlin's defaults constructor by reflection once,
 * caches it, and passes the masks so absent ones take their declared defaults. toJson writes every
 * property back under the same keys, in the same order as the key list.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * @see NewGroup
 */
public class NewGroupJsonAdapter(moshi: Moshi) : JsonAdapter<NewGroup>() {
  /**
   * Order matters: selectName returns a key's position in this list, and fromJson's branches 0 to
   * 43 rely on it, so inserting or reordering a key means renumbering those branches and the mask
   * bits. Several keys differ from the property they fill: "ownerDpUrl" feeds ownerDp,
   * "ownerInviteLink" feeds groupInviteLink, "catalogs" feeds catalogSuggested, "returnPolicy"
   * feeds returnPolicyNum and "groupCatalogReviewUrl" feeds groupReviewCreativeUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "connections",
      "catalogTag", "promotionScore", "isOwner", "dpUrl", "isVisitor", "numOfCoins", "groupId",
      "groupName", "ownerDpUrl", "city", "categoryName", "chatNumber", "counter", "createdDate",
      "ownerInviteLink", "participantInviteLink", "shortInfo", "isPublic", "ownerId", "ownerName",
      "catalog", "catalogs", "verificationType", "ownerStatus", "categories", "groupPlan",
      "isCodFree", "isCodAvailable", "salePer", "isShippingFree", "groupCatalogCreativeUrl",
      "groupVideoId", "maxMargin", "maxCashbackPerOrder", "returnPolicy", "isPinned",
      "isShipsafeEnabled", "groupCatalogReviewUrl", "isConnected", "isHidden", "offerJson",
      "categoryId")

  /**
   * Each delegate is resolved once per adapter instance and reused for every property of the same
   * type; the trailing string is a label, not a binding to one property.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")

  /**
   * Boxed Int type, so a JSON null reads back as null; fromJson uses it for both connections and
   * categoryId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "connections")

  /**
   * Used for catalogTag, createdDate, categories, groupCatalogCreativeUrl, groupVideoId and
   * groupReviewCreativeUrl, all of which keep a JSON null as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "catalogTag")

  /**
   * Primitive int type for the required Int properties; fromJson turns any null result from it
   * into unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "promotionScore")

  /**
   * Also reads the defaulted booleans isVisitor, isCodFree, isPinned, isShipsafeEnabled and
   * isConnected, so a JSON null for any of them is an error rather than a fallback to the default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOwner")

  /**
   * Reads every required string, such as dpUrl, groupName, ownerDp and shortInfo; a null result is
   * rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dpUrl")

  private val nullableCatalogsAdapter: JsonAdapter<Catalogs?> =
      moshi.adapter(Catalogs::class.java, emptySet(), "catalog")

  /**
   * Parameterized as List<CatalogsSuggested>; it reads and writes the "catalogs" key, while its
   * label is the property name.
   */
  private val nullableListOfCatalogsSuggestedAdapter: JsonAdapter<List<CatalogsSuggested>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CatalogsSuggested::class.java), emptySet(), "catalogSuggested")

  /**
   * Shared by salePer and maxMargin, both required.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "salePer")

  /**
   * Used only for isHidden, the one boolean where an explicit JSON null is accepted and kept.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHidden")

  /**
   * The list itself must not be null, though the "offerJson" key may be absent, in which case
   * NewGroup's default applies.
   */
  private val listOfCouponsAdapter: JsonAdapter<List<Coupons>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Coupons::class.java), emptySet(),
      "offerJson")

  @Volatile
  private var constructorRef: Constructor<NewGroup>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(NewGroup)"

  /**
   * Reads one JSON object into a NewGroup. A required property that is absent raises
   * missingProperty only after the whole object is consumed, while one given as JSON null raises
   * unexpectedNull as soon as it is read. Keys not in options are skipped, and a repeated key
   * simply overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): NewGroup {
    // Every local starting at null means "not seen yet"; the missingProperty checks after the loop
    // depend on that.
    var rating: Float? = null
    var connections: Int? = null
    var catalogTag: String? = null
    var promotionScore: Int? = null
    var isOwner: Boolean? = null
    var dpUrl: String? = null
    // The six locals that start with a value (isVisitor, numOfCoins, isCodFree, isPinned,
    // isShipsafeEnabled, isConnected) belong to defaulted parameters. If the key never appears,
    // the value reaches NewGroup only through the reflective call with its mask bit still set,
    // where Kotlin's defaults constructor replaces it with the declared default.
    var isVisitor: Boolean? = false
    var numOfCoins: Int? = 0
    var groupId: Int? = null
    var groupName: String? = null
    var ownerDp: String? = null
    var city: String? = null
    var categoryName: String? = null
    var chatNumber: String? = null
    var counter: Int? = null
    var createdDate: String? = null
    var groupInviteLink: String? = null
    var participantInviteLink: String? = null
    var shortInfo: String? = null
    var isPublic: Boolean? = null
    var ownerId: Int? = null
    var ownerName: String? = null
    var catalog: Catalogs? = null
    var catalogSuggested: List<CatalogsSuggested>? = null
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
    var isConnected: Boolean? = false
    var isHidden: Boolean? = null
    var offerJson: List<Coupons>? = null
    var categoryId: Int? = null
    // One bit per constructor parameter: bit i of mask0 is parameter i (0 to 31), and bit i of
    // mask1 is parameter 32 + i. Both start with every bit set. Reading a defaulted property
    // clears its bit, so a bit that is still set tells the defaults constructor to use the
    // declared default. Bits of parameters without defaults are never cleared.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the key's index in options, which here equals the property's constructor
      // position, or -1 for a key not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown property: skip its name and value
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown structured value
          // leaves the reader at the next key.
          reader.skipValue()
        }
        0 -> rating = nullableFloatAdapter.fromJson(reader)
        1 -> connections = nullableIntAdapter.fromJson(reader)
        2 -> catalogTag = nullableStringAdapter.fromJson(reader)
        // A null from a non-null delegate becomes unexpectedNull, naming the Kotlin property first
        // and the JSON key second.
        3 -> promotionScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionScore",
            "promotionScore", reader)
        4 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner", "isOwner",
            reader)
        5 -> dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "dpUrl",
            reader)
        6 -> {
          isVisitor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisitor",
              "isVisitor", reader)
          // 0xffffffbf has only bit 6 clear, which marks parameter 6, isVisitor, as supplied.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          numOfCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numOfCoins",
              "numOfCoins", reader)
          // 0xffffff7f clears bit 7, parameter 7, numOfCoins.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId",
            reader)
        9 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "groupName", reader)
        // The error names property ownerDp and JSON key ownerDpUrl, since the two differ.
        10 -> ownerDp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerDp", "ownerDpUrl",
            reader)
        11 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        12 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
            "categoryName", reader)
        13 -> chatNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatNumber",
            "chatNumber", reader)
        14 -> counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counter", "counter",
            reader)
        // createdDate has no default and accepts null, so it needs neither a null check nor a mask
        // bit.
        15 -> createdDate = nullableStringAdapter.fromJson(reader)
        16 -> groupInviteLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupInviteLink",
            "ownerInviteLink", reader)
        17 -> participantInviteLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantInviteLink", "participantInviteLink", reader)
        18 -> shortInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortInfo",
            "shortInfo", reader)
        19 -> isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
            "isPublic", reader)
        20 -> ownerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId", "ownerId",
            reader)
        21 -> ownerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerName",
            "ownerName", reader)
        22 -> catalog = nullableCatalogsAdapter.fromJson(reader)
        // Reads the "catalogs" key; null or absence both leave catalogSuggested null.
        23 -> catalogSuggested = nullableListOfCatalogsSuggestedAdapter.fromJson(reader)
        24 -> verificationType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationType",
            "verificationType", reader)
        25 -> ownerStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerStatus",
            "ownerStatus", reader)
        26 -> categories = nullableStringAdapter.fromJson(reader)
        27 -> groupPlan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupPlan",
            "groupPlan", reader)
        28 -> {
          isCodFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCodFree",
              "isCodFree", reader)
          // 0xefffffff clears bit 28, parameter 28, isCodFree.
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> isCodAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCodAvailable", "isCodAvailable", reader)
        30 -> salePer = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePer", "salePer",
            reader)
        31 -> isShippingFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShippingFree", "isShippingFree", reader)
        32 -> groupCatalogCreativeUrl = nullableStringAdapter.fromJson(reader)
        33 -> groupVideoId = nullableStringAdapter.fromJson(reader)
        34 -> maxMargin = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMargin",
            "maxMargin", reader)
        35 -> maxCashbackPerOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCashbackPerOrder",
            "maxCashbackPerOrder", reader)
        36 -> returnPolicyNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnPolicyNum",
            "returnPolicy", reader)
        37 -> {
          isPinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPinned",
              "isPinned", reader)
          // Bit 5 of mask1 stands for parameter 32 + 5 = 37, isPinned.
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          isShipsafeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShipsafeEnabled", "isShipsafeEnabled", reader)
          // Bit 6 of mask1 is parameter 38, isShipsafeEnabled.
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        // Parameter 39 has no default, so bit 7 of mask1 is never cleared.
        39 -> groupReviewCreativeUrl = nullableStringAdapter.fromJson(reader)
        40 -> {
          isConnected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConnected",
              "isConnected", reader)
          // Bit 8 of mask1 is parameter 40, isConnected.
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          // An explicit JSON null still clears bit 9, so null overrides the default NewGroup
          // declares for isHidden.
          isHidden = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          // Bit 10 of mask1 is parameter 42; a JSON null here fails instead of falling back to the
          // default.
          offerJson = listOfCouponsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerJson",
              "offerJson", reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          // Like isHidden, a JSON null clears bit 11 and is passed through as null.
          categoryId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
      }
    }
    // Consumes the closing brace, so the reader is past this object before any missingProperty
    // error is raised.
    reader.endObject()
    // The direct path needs every defaulted parameter to have been read. Clearing bits 6, 7 and 28
    // from an all-ones mask0 gives 0xefffff3f, and clearing bits 5, 6, 8, 9, 10 and 11 from mask1
    // gives 0xfffff09f. If any defaulted key was absent, its bit stays set, the comparison fails
    // and the reflective branch runs. The `!!` and the cast on offerJson inside this branch depend
    // on this check.
    if (mask0 == 0xefffff3f.toInt() && mask1 == 0xfffff09f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewGroup(
          rating = rating,
          connections = connections,
          catalogTag = catalogTag,
          promotionScore = promotionScore ?: throw Util.missingProperty("promotionScore", "promotionScore", reader),
          isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
          dpUrl = dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
          isVisitor = isVisitor!!,
          numOfCoins = numOfCoins!!,
          groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
          groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
          ownerDp = ownerDp ?: throw Util.missingProperty("ownerDp", "ownerDpUrl", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader),
          categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
              reader),
          chatNumber = chatNumber ?: throw Util.missingProperty("chatNumber", "chatNumber", reader),
          counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
          createdDate = createdDate,
          groupInviteLink = groupInviteLink ?: throw Util.missingProperty("groupInviteLink",
              "ownerInviteLink", reader),
          participantInviteLink = participantInviteLink ?: throw Util.missingProperty("participantInviteLink", "participantInviteLink", reader),
          shortInfo = shortInfo ?: throw Util.missingProperty("shortInfo", "shortInfo", reader),
          isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
          ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
          ownerName = ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
          catalog = catalog,
          catalogSuggested = catalogSuggested,
          verificationType = verificationType ?: throw Util.missingProperty("verificationType",
              "verificationType", reader),
          ownerStatus = ownerStatus ?: throw Util.missingProperty("ownerStatus", "ownerStatus",
              reader),
          categories = categories,
          groupPlan = groupPlan ?: throw Util.missingProperty("groupPlan", "groupPlan", reader),
          isCodFree = isCodFree!!,
          isCodAvailable = isCodAvailable ?: throw Util.missingProperty("isCodAvailable", "isCodAvailable", reader),
          salePer = salePer ?: throw Util.missingProperty("salePer", "salePer", reader),
          isShippingFree = isShippingFree ?: throw Util.missingProperty("isShippingFree", "isShippingFree", reader),
          groupCatalogCreativeUrl = groupCatalogCreativeUrl,
          groupVideoId = groupVideoId,
          maxMargin = maxMargin ?: throw Util.missingProperty("maxMargin", "maxMargin", reader),
          maxCashbackPerOrder = maxCashbackPerOrder ?: throw Util.missingProperty("maxCashbackPerOrder",
              "maxCashbackPerOrder", reader),
          returnPolicyNum = returnPolicyNum ?: throw Util.missingProperty("returnPolicyNum", "returnPolicy", reader),
          isPinned = isPinned!!,
          isShipsafeEnabled = isShipsafeEnabled!!,
          groupReviewCreativeUrl = groupReviewCreativeUrl,
          isConnected = isConnected!!,
          isHidden = isHidden,
          offerJson = offerJson as List<Coupons>,
          categoryId = categoryId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          NewGroup::class.java.getDeclaredConstructor(
          Float::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Catalogs::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Float::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow constructor order, then the two masks, then null in the marker slot.
      // Required properties are still checked first, so a missing one raises missingProperty
      // instead of reaching the constructor. Defaulted values are passed as they stand, and the
      // masks decide whether the constructor uses them.
      return localConstructor.newInstance(
          rating,
          connections,
          catalogTag,
          promotionScore ?: throw Util.missingProperty("promotionScore", "promotionScore", reader),
          isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
          dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
          isVisitor,
          numOfCoins,
          groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
          groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
          ownerDp ?: throw Util.missingProperty("ownerDp", "ownerDpUrl", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
          chatNumber ?: throw Util.missingProperty("chatNumber", "chatNumber", reader),
          counter ?: throw Util.missingProperty("counter", "counter", reader),
          createdDate,
          groupInviteLink ?: throw Util.missingProperty("groupInviteLink", "ownerInviteLink", reader),
          participantInviteLink ?: throw Util.missingProperty("participantInviteLink", "participantInviteLink", reader),
          shortInfo ?: throw Util.missingProperty("shortInfo", "shortInfo", reader),
          isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
          ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
          ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
          catalog,
          catalogSuggested,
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
          isConnected,
          isHidden,
          offerJson,
          categoryId,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes each property under the same key fromJson reads it from, in option-list order, so
   * output read back by fromJson fills the same properties.
   */
  public override fun toJson(writer: JsonWriter, value_: NewGroup?) {
    // The check runs before beginObject, so a rejected call writes nothing.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    nullableFloatAdapter.toJson(writer, value_.rating)
    writer.name("connections")
    nullableIntAdapter.toJson(writer, value_.connections)
    writer.name("catalogTag")
    nullableStringAdapter.toJson(writer, value_.catalogTag)
    writer.name("promotionScore")
    intAdapter.toJson(writer, value_.promotionScore)
    writer.name("isOwner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("dpUrl")
    stringAdapter.toJson(writer, value_.dpUrl)
    writer.name("isVisitor")
    booleanAdapter.toJson(writer, value_.isVisitor)
    writer.name("numOfCoins")
    intAdapter.toJson(writer, value_.numOfCoins)
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("ownerDpUrl")
    // ownerDp goes out under "ownerDpUrl", the key that fromJson maps back to it.
    stringAdapter.toJson(writer, value_.ownerDp)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("chatNumber")
    stringAdapter.toJson(writer, value_.chatNumber)
    writer.name("counter")
    intAdapter.toJson(writer, value_.counter)
    writer.name("createdDate")
    nullableStringAdapter.toJson(writer, value_.createdDate)
    writer.name("ownerInviteLink")
    // groupInviteLink is written under "ownerInviteLink" to match fromJson's key.
    stringAdapter.toJson(writer, value_.groupInviteLink)
    writer.name("participantInviteLink")
    stringAdapter.toJson(writer, value_.participantInviteLink)
    writer.name("shortInfo")
    stringAdapter.toJson(writer, value_.shortInfo)
    writer.name("isPublic")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("ownerId")
    intAdapter.toJson(writer, value_.ownerId)
    writer.name("ownerName")
    stringAdapter.toJson(writer, value_.ownerName)
    writer.name("catalog")
    nullableCatalogsAdapter.toJson(writer, value_.catalog)
    writer.name("catalogs")
    // catalogSuggested is written under "catalogs", mirroring option index 23.
    nullableListOfCatalogsSuggestedAdapter.toJson(writer, value_.catalogSuggested)
    writer.name("verificationType")
    intAdapter.toJson(writer, value_.verificationType)
    writer.name("ownerStatus")
    intAdapter.toJson(writer, value_.ownerStatus)
    writer.name("categories")
    nullableStringAdapter.toJson(writer, value_.categories)
    writer.name("groupPlan")
    intAdapter.toJson(writer, value_.groupPlan)
    writer.name("isCodFree")
    booleanAdapter.toJson(writer, value_.isCodFree)
    writer.name("isCodAvailable")
    booleanAdapter.toJson(writer, value_.isCodAvailable)
    writer.name("salePer")
    floatAdapter.toJson(writer, value_.salePer)
    writer.name("isShippingFree")
    booleanAdapter.toJson(writer, value_.isShippingFree)
    writer.name("groupCatalogCreativeUrl")
    nullableStringAdapter.toJson(writer, value_.groupCatalogCreativeUrl)
    writer.name("groupVideoId")
    nullableStringAdapter.toJson(writer, value_.groupVideoId)
    writer.name("maxMargin")
    floatAdapter.toJson(writer, value_.maxMargin)
    writer.name("maxCashbackPerOrder")
    intAdapter.toJson(writer, value_.maxCashbackPerOrder)
    writer.name("returnPolicy")
    // returnPolicyNum is written under "returnPolicy".
    intAdapter.toJson(writer, value_.returnPolicyNum)
    writer.name("isPinned")
    booleanAdapter.toJson(writer, value_.isPinned)
    writer.name("isShipsafeEnabled")
    booleanAdapter.toJson(writer, value_.isShipsafeEnabled)
    writer.name("groupCatalogReviewUrl")
    // groupReviewCreativeUrl is written under "groupCatalogReviewUrl".
    nullableStringAdapter.toJson(writer, value_.groupReviewCreativeUrl)
    writer.name("isConnected")
    booleanAdapter.toJson(writer, value_.isConnected)
    writer.name("isHidden")
    // Only this boolean goes through the nullable delegate, matching isHidden's null handling in
    // fromJson.
    nullableBooleanAdapter.toJson(writer, value_.isHidden)
    writer.name("offerJson")
    // Uses the non-null list delegate, the same one fromJson uses to reject a null offerJson.
    listOfCouponsAdapter.toJson(writer, value_.offerJson)
    writer.name("categoryId")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }
}
