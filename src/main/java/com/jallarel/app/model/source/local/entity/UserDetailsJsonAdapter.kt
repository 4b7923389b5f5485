/*
 * Converts UserDetails objects to and from JSON objects using Moshi's streaming reader and writer.
 * Reading matches each key against a fixed name table, decodes it with one of five shared value
 * adapters, and stores it in a local variable. A bit mask records which keys with constructor
 * defaults were seen. After the object ends, the mask decides between calling the UserDetails
 * constructor directly and calling, by reflection, the constructor that fills in defaults, whose
 * handle is cached in a field shared across calls. Writing emits all twenty-nine keys in a fixed
 * order with the same adapters.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to look up the per-type adapters once, at construction. The adapter
 * keeps no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes.
 */
public class UserDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDetails>() {
  /**
   * The position of each name is the index that selectName returns and that the when in fromJson
   * branches on. Reordering, inserting or removing a name here must be matched there and in the
   * mask bits. The key "userStatus" at index 21 fills the ownerStatus parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "partOfMrpExperiment",
      "partOfCashbackExperiment", "brandValueUrl", "phoneNumber", "payViaResellMeTech",
      "toShowResellMe", "isSharedCatOn", "isWeightOn", "isNewUser", "defaultDiscover", "isInternal",
      "prepaidCashbackSelf", "prepaidDiscountOrder", "isSelfOrderActive",
      "isCatalogSizeMandatory", "isPopupSelfOrderOn", "partOfBrandExperiment", "partofImproveSharing",
      "isScreenshotUploaded", "pendingSyncForVerification", "userStatus", "rmId", "rmPhone",
      "rmName", "currentWelcomeStep", "isNewOrderPage", "isImmediate", "isBeldetroCreated")

  /**
   * Shared by every Int property (userId, prepaidCashbackSelf, prepaidDiscountOrder, ownerStatus,
   * rmId, currentWelcomeStep); fromJson rejects any null it returns.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  /**
   * Used for every non-nullable Boolean property; the last of them, isBeldetroCreated, has no
   * default, unlike the others after index 7.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "partOfMrpExperiment")

  /**
   * Serves brandValueUrl, phoneNumber and rmName, of which only rmName has a default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandValueUrl")

  /**
   * rmPhone is the only Long property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "rmPhone")

  /**
   * Boolean::class.javaObjectType asks for the boxed type, so isImmediate, the one nullable
   * property, can hold a null read from JSON and write null back.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isImmediate")

  @Volatile
  private var constructorRef: Constructor<UserDetails>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(" + "UserDetails" + ")"

  /**
   * Reads one JSON object and returns a UserDetails, or throws the exception built by Util when a
   * required key is absent or a non-nullable key holds null. A repeated key overwrites the value
   * read earlier.
   */
  public override fun fromJson(reader: JsonReader): UserDetails {
    // Required parameters start as null, so a missing key can be detected after the loop.
    var userId: Int? = null
    var partOfMrpExperiment: Boolean? = null
    var partOfCashbackExperiment: Boolean? = null
    var brandValueUrl: String? = null
    var phoneNumber: String? = null
    var payViaResellMeTech: Boolean? = null
    var toShowResellMe: Boolean? = null
    var isSharedCatOn: Boolean? = null
    // Parameters with defaults start at placeholder values of the right type. When their key is
    // absent, the placeholder reaches only the defaults constructor, whose mask bit tells it to
    // use the declared default instead. This also lets the direct path cast them without a null
    // check.
    var isWeightOn: Boolean? = false
    var isNewUser: Boolean? = false
    var defaultDiscover: Boolean? = false
    var isInternal: Boolean? = false
    var prepaidCashbackSelf: Int? = 0
    var prepaidDiscountOrder: Int? = 0
    var isSelfOrderActive: Boolean? = false
    var isCatalogSizeMandatory: Boolean? = false
    var isPopupSelfOrderOn: Boolean? = false
    var partOfBrandExperiment: Boolean? = false
    var partofImproveSharing: Boolean? = false
    var isScreenshotUploaded: Boolean? = false
    var pendingSyncForVerification: Boolean? = false
    var ownerStatus: Int? = 0
    var rmId: Int? = 0
    var rmPhone: Long? = 0L
    // rmName starts as null rather than a placeholder. If its key is absent, bit 24 stays set, so
    // the direct path that casts it is never taken and the null goes only to the defaults
    // constructor.
    var rmName: String? = null
    var currentWelcomeStep: Int? = 0
    var isNewOrderPage: Boolean? = false
    // isImmediate is both nullable and defaulted. An explicit JSON null still clears bit 27, so
    // null overrides the declared default, while an absent key leaves the bit set and the default
    // applies.
    var isImmediate: Boolean? = null
    // isBeldetroCreated has no default and no mask bit, so it is checked for presence like the
    // first eight parameters.
    var isBeldetroCreated: Boolean? = null
    // One bit per parameter with a default value; a cleared bit means the value was read
    var mask0 = -1
    // beginObject throws if the next token is not an object, so an array or primitive here fails
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against options and returns its index, or -1 for a key
      // not in the table, without consuming an unknown key.
      when (reader.selectName(options)) {
        // Each required branch only stores the value. Presence is judged later by the local being
        // non-null, so no mask bit is touched.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> partOfMrpExperiment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partOfMrpExperiment",
            "partOfMrpExperiment", reader)
        2 -> partOfCashbackExperiment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partOfCashbackExperiment",
            "partOfCashbackExperiment", reader)
        3 -> brandValueUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandValueUrl",
            "brandValueUrl", reader)
        4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        5 -> payViaResellMeTech = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payViaResellMeTech",
            "payViaResellMeTech", reader)
        6 -> toShowResellMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toShowResellMe",
            "toShowResellMe", reader)
        7 -> isSharedCatOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSharedCatOn",
            "isSharedCatOn", reader)
        8 -> {
          isWeightOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWeightOn",
              "isWeightOn", reader)
          // Clearing bit 8 records that the ninth constructor parameter was supplied. For example,
          // (1 shl 8).inv() is 0xfffffeff, which turns mask0 from -1 (0xffffffff) into 0xfffffeff.
          // Bit numbers follow the parameter's position in the UserDetails constructor, and here
          // that position equals the key's index in options.
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          isNewUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewUser",
              "isNewUser", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          defaultDiscover = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("defaultDiscover", "defaultDiscover", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          isInternal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInternal",
              "isInternal", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          prepaidCashbackSelf = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepaidCashbackSelf",
              "prepaidCashbackSelf", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          prepaidDiscountOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepaidDiscountOrder",
              "prepaidDiscountOrder", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          isSelfOrderActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelfOrderActive",
              "isSelfOrderActive", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          isCatalogSizeMandatory = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCatalogSizeMandatory", "isCatalogSizeMandatory", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          isPopupSelfOrderOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPopupSelfOrderOn",
              "isPopupSelfOrderOn", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          partOfBrandExperiment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partOfBrandExperiment",
              "partOfBrandExperiment", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          partofImproveSharing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partofImproveSharing",
              "partofImproveSharing", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          isScreenshotUploaded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isScreenshotUploaded", "isScreenshotUploaded", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          pendingSyncForVerification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingSyncForVerification", "pendingSyncForVerification", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          // The error names both the parameter ownerStatus and the JSON key userStatus, because
          // the two differ.
          ownerStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerStatus",
              "userStatus", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          rmId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rmId", "rmId",
              reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          rmPhone = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rmPhone",
              "rmPhone", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          rmName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rmName",
              "rmName", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          currentWelcomeStep = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentWelcomeStep", "currentWelcomeStep", reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          isNewOrderPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewOrderPage", "isNewOrderPage", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          // There is no null check here: a null from the nullable adapter is stored as is.
          isImmediate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        // Reading this key leaves mask0 unchanged. The key is required, and its absence is
        // reported when the object is built.
        28 -> isBeldetroCreated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBeldetroCreated", "isBeldetroCreated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unknown key and skipValue consumes its whole value, including
          // nested objects and arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject checks that the reader is at the closing brace. Required fields are checked only
    // after this, so a missing required key is reported once the whole object has been consumed.
    reader.endObject()
    // Worked example of the mask check: bits 0-7 belong to the eight required parameters and bits
    // 28-31 to isBeldetroCreated and unused positions, so none of them is ever cleared; reading
    // all twenty defaulted keys (bits 8-27) leaves 0xf00000ff. Any defaulted key absent leaves its
    // bit set and the value differs, sending the build through the defaults constructor.
    if (mask0 == 0xf00000ff.toInt()) {
      // All parameters with defaults were read, so the primary constructor can be called directly
      return UserDetails(
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          partOfMrpExperiment = partOfMrpExperiment ?: throw Util.missingProperty("partOfMrpExperiment", "partOfMrpExperiment", reader),
          partOfCashbackExperiment = partOfCashbackExperiment ?: throw Util.missingProperty("partOfCashbackExperiment", "partOfCashbackExperiment", reader),
          brandValueUrl = brandValueUrl ?: throw Util.missingProperty("brandValueUrl", "brandValueUrl", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          payViaResellMeTech = payViaResellMeTech ?: throw Util.missingProperty("payViaResellMeTech", "payViaResellMeTech", reader),
          toShowResellMe = toShowResellMe ?: throw Util.missingProperty("toShowResellMe", "toShowResellMe", reader),
          isSharedCatOn = isSharedCatOn ?: throw Util.missingProperty("isSharedCatOn", "isSharedCatOn", reader),
          isWeightOn = isWeightOn as Boolean,
          isNewUser = isNewUser as Boolean,
          defaultDiscover = defaultDiscover as Boolean,
          isInternal = isInternal as Boolean,
          prepaidCashbackSelf = prepaidCashbackSelf as Int,
          prepaidDiscountOrder = prepaidDiscountOrder as Int,
          isSelfOrderActive = isSelfOrderActive as Boolean,
          isCatalogSizeMandatory = isCatalogSizeMandatory as Boolean,
          isPopupSelfOrderOn = isPopupSelfOrderOn as Boolean,
          partOfBrandExperiment = partOfBrandExperiment as Boolean,
          partofImproveSharing = partofImproveSharing as Boolean,
          isScreenshotUploaded = isScreenshotUploaded as Boolean,
          pendingSyncForVerification = pendingSyncForVerification as Boolean,
          ownerStatus = ownerStatus as Int,
          rmId = rmId as Int,
          rmPhone = rmPhone as Long,
          rmName = rmName as String,
          currentWelcomeStep = currentWelcomeStep as Int,
          isNewOrderPage = isNewOrderPage as Boolean,
          isImmediate = isImmediate,
          isBeldetroCreated = isBeldetroCreated ?: throw Util.missingProperty("isBeldetroCreated", "isBeldetroCreated", reader)
      )
    } else {
      // Some defaults are needed, so go through the synthetic defaults constructor
      val localConstructor: Constructor<UserDetails> = this.constructorRef
          ?: UserDetails::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The handle is cached only after getDeclaredConstructor succeeds. The parameter list
            // must mirror UserDetails exactly: twenty-nine properties, with isImmediate as the
            // boxed Boolean, then an Int mask and the marker type. Otherwise the lookup throws
            // NoSuchMethodException on the first read that needs defaults.
            this.constructorRef = it
          }
      // Arguments go in parameter order, followed by mask0 and null for the marker slot. Each set
      // bit makes the constructor ignore the value at that position and use the default. For
      // example, JSON with every key except rmName gives mask0 0xf10000ff, so rmName is passed as
      // null and replaced by its default. Missing required keys are checked, in parameter order,
      // before the call, so the first missing one is the one reported.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          partOfMrpExperiment ?: throw Util.missingProperty("partOfMrpExperiment", "partOfMrpExperiment", reader),
          partOfCashbackExperiment ?: throw Util.missingProperty("partOfCashbackExperiment", "partOfCashbackExperiment", reader),
          brandValueUrl ?: throw Util.missingProperty("brandValueUrl", "brandValueUrl", reader),
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          payViaResellMeTech ?: throw Util.missingProperty("payViaResellMeTech", "payViaResellMeTech", reader),
          toShowResellMe ?: throw Util.missingProperty("toShowResellMe", "toShowResellMe", reader),
          isSharedCatOn ?: throw Util.missingProperty("isSharedCatOn", "isSharedCatOn", reader),
          isWeightOn,
          isNewUser,
          defaultDiscover,
          isInternal,
          prepaidCashbackSelf,
          prepaidDiscountOrder,
          isSelfOrderActive,
          isCatalogSizeMandatory,
          isPopupSelfOrderOn,
          partOfBrandExperiment,
          partofImproveSharing,
          isScreenshotUploaded,
          pendingSyncForVerification,
          ownerStatus,
          rmId,
          rmPhone,
          rmName,
          currentWelcomeStep,
          isNewOrderPage,
          isImmediate,
          isBeldetroCreated ?: throw Util.missingProperty("isBeldetroCreated", "isBeldetroCreated", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property of value as one JSON object, and rejects a null value outright rather
   * than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: UserDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and each name call must be followed
    // by exactly one value from the matching adapter.
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("partOfMrpExperiment")
    booleanAdapter.toJson(writer, value.partOfMrpExperiment)
    writer.name("partOfCashbackExperiment")
    booleanAdapter.toJson(writer, value.partOfCashbackExperiment)
    writer.name("brandValueUrl")
    stringAdapter.toJson(writer, value.brandValueUrl)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("payViaResellMeTech")
    booleanAdapter.toJson(writer, value.payViaResellMeTech)
    writer.name("toShowResellMe")
    booleanAdapter.toJson(writer, value.toShowResellMe)
    writer.name("isSharedCatOn")
    booleanAdapter.toJson(writer, value.isSharedCatOn)
    writer.name("isWeightOn")
    booleanAdapter.toJson(writer, value.isWeightOn)
    writer.name("isNewUser")
    booleanAdapter.toJson(writer, value.isNewUser)
    writer.name("defaultDiscover")
    booleanAdapter.toJson(writer, value.defaultDiscover)
    writer.name("isInternal")
    booleanAdapter.toJson(writer, value.isInternal)
    writer.name("prepaidCashbackSelf")
    intAdapter.toJson(writer, value.prepaidCashbackSelf)
    writer.name("prepaidDiscountOrder")
    intAdapter.toJson(writer, value.prepaidDiscountOrder)
    writer.name("isSelfOrderActive")
    booleanAdapter.toJson(writer, value.isSelfOrderActive)
    writer.name("isCatalogSizeMandatory")
    booleanAdapter.toJson(writer, value.isCatalogSizeMandatory)
    writer.name("isPopupSelfOrderOn")
    booleanAdapter.toJson(writer, value.isPopupSelfOrderOn)
    writer.name("partOfBrandExperiment")
    booleanAdapter.toJson(writer, value.partOfBrandExperiment)
    writer.name("partofImproveSharing")
    booleanAdapter.toJson(writer, value.partofImproveSharing)
    writer.name("isScreenshotUploaded")
    booleanAdapter.toJson(writer, value.isScreenshotUploaded)
    writer.name("pendingSyncForVerification")
    booleanAdapter.toJson(writer, value.pendingSyncForVerification)
    // The ownerStatus property is written under the key userStatus, the same key fromJson reads it
    // from, so a written object reads back into the same field.
    writer.name("userStatus")
    intAdapter.toJson(writer, value.ownerStatus)
    writer.name("rmId")
    intAdapter.toJson(writer, value.rmId)
    writer.name("rmPhone")
    longAdapter.toJson(writer, value.rmPhone)
    writer.name("rmName")
    stringAdapter.toJson(writer, value.rmName)
    writer.name("currentWelcomeStep")
    intAdapter.toJson(writer, value.currentWelcomeStep)
    writer.name("isNewOrderPage")
    booleanAdapter.toJson(writer, value.isNewOrderPage)
    writer.name("isImmediate")
    // A null isImmediate is written as JSON null through this adapter. With Moshi's default writer
    // settings, a null value drops the pending name, so the key is omitted. Reading it back then
    // leaves bit 27 set and gives the declared default, which may differ from null.
    nullableBooleanAdapter.toJson(writer, value.isImmediate)
    writer.name("isBeldetroCreated")
    booleanAdapter.toJson(writer, value.isBeldetroCreated)
    writer.endObject()
  }
}
