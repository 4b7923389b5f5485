/*
 * Converts a ShoppingCart to and from a JSON object with 19 keys, using Moshi. fromJson matches
 * each incoming key against a fixed Options table, in any order, and holds each value in a
 * nullable local. Only after the object closes does it build the ShoppingCart, so a key that is
 * absent or null fails with an exception naming both the Kotlin property and the JSON key. toJson
 * writes every property back under the same key names that fromJson reads, so its output parses
 * back into an equal ShoppingCart.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NestedLambdaShadowedImplicitParameter")
class ShoppingCartJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingCart>() {
  /**
   * selectName returns the position of the matched key in this list. The when branches in fromJson
   * are numbered by that position, so inserting, removing or reordering a name here shifts every
   * branch after it.
   */
  private val options = JsonReader.Options.of("groupId", "groupName", "collectionId",
      "collectionTitle", "productId", "quantity", "isHidden", "askForAvailability",
      "sizeString", "imageUrl", "sourceCatalogId", "additionalInfo", "verificationType",
      "cashbackPerOrder", "startingPrice", "maxMrp", "margin", "easyReturnSelected",
      "easyReturnAmount")

  /**
   * One adapter per value type serves every field of that type. The name argument only labels this
   * lookup; it does not bind the adapter to the groupId field.
   */
  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "groupId")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "groupName")

  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "isHidden")

  private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(),
      "startingPrice")

  /**
   * The capacity 34 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "ShoppingCart" is 12 and ")" is 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShoppingCart").append(')') }

  /**
   * Locals start as null so that, once the loop ends, a null local means the key never appeared.
   * If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ShoppingCart {
    var groupId: Int? = null
    var groupName: String? = null
    var collectionId: Int? = null
    var collectionTitle: String? = null
    var productId: Int? = null
    var quantity: Int? = null
    var isHidden: Boolean? = null
    var askForAvailability: Boolean? = null
    var sizeString: String? = null
    var imageUrl: String? = null
    var sourceCatalogId: Int? = null
    var additionalNotes: String? = null
    var verificationType: Int? = null
    var cashbackPerOrder: Int? = null
    var startingPrice: Float? = null
    var maxMrp: Float? = null
    var margin: Int? = null
    var easyReturnSelected: Boolean? = null
    var easyReturnAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1 rather than an exception, so extra keys in the input are
      // tolerated.
      when (reader.selectName(options)) {
        // A key that is present but decodes to null is rejected right away through unexpectedNull,
        // instead of being treated as absent.
        0 -> groupId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groupId", "groupId", reader)
        1 -> groupName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groupName", "groupName", reader)
        2 -> collectionId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collectionId", "collectionId", reader)
        3 -> collectionTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collectionTitle", "collectionTitle", reader)
        4 -> productId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productId", "productId", reader)
        5 -> quantity = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quantity", "quantity", reader)
        6 -> isHidden = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isHidden", "isHidden", reader)
        7 -> askForAvailability = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("askForAvailability", "askForAvailability", reader)
        // The JSON key is sizeString, but the Kotlin property is size. The first argument of
        // unexpectedNull and missingProperty is the property name and the second is the JSON key.
        8 -> sizeString = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("size", "sizeString", reader)
        9 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageUrl", "imageUrl", reader)
        10 -> sourceCatalogId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sourceCatalogId", "sourceCatalogId", reader)
        // The JSON key additionalInfo fills the additionalNotes property.
        11 -> additionalNotes = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("additionalNotes", "additionalInfo", reader)
        12 -> verificationType = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verificationType", "verificationType", reader)
        13 -> cashbackPerOrder = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cashbackPerOrder", "cashbackPerOrder", reader)
        14 -> startingPrice = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startingPrice", "startingPrice", reader)
        15 -> maxMrp = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxMrp", "maxMrp", reader)
        16 -> margin = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("margin", "margin", reader)
        17 -> easyReturnSelected = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("easyReturnSelected", "easyReturnSelected", reader)
        18 -> easyReturnAmount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("easyReturnAmount", "easyReturnAmount", reader)
        -1 -> {
          // Both the name and its value must be consumed, or the next hasNext and selectName calls
          // would start in the middle of the skipped entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field checks, so a failure reports the
    // reader's position after the object.
    reader.endObject()
    // Every property is required and none has a fallback, so the first missing one, in this
    // argument order, throws.
    return ShoppingCart(
        groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
        collectionId = collectionId ?: throw Util.missingProperty("collectionId",
            "collectionId", reader),
        collectionTitle = collectionTitle ?: throw Util.missingProperty("collectionTitle",
            "collectionTitle", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
        askForAvailability = askForAvailability ?: throw
            Util.missingProperty("askForAvailability", "askForAvailability", reader),
        size = sizeString ?: throw Util.missingProperty("size", "sizeString", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        sourceCatalogId = sourceCatalogId ?: throw Util.missingProperty("sourceCatalogId",
            "sourceCatalogId", reader),
        additionalNotes = additionalNotes ?: throw Util.missingProperty("additionalNotes",
            "additionalInfo", reader),
        verificationType = verificationType ?: throw Util.missingProperty("verificationType",
            "verificationType", reader),
        cashbackPerOrder = cashbackPerOrder ?: throw Util.missingProperty("cashbackPerOrder",
            "cashbackPerOrder", reader),
        startingPrice = startingPrice ?: throw Util.missingProperty("startingPrice",
            "startingPrice", reader),
        maxMrp = maxMrp ?: throw Util.missingProperty("maxMrp", "maxMrp", reader),
        margin = margin ?: throw Util.missingProperty("margin", "margin", reader),
        easyReturnSelected = easyReturnSelected ?: throw
            Util.missingProperty("easyReturnSelected", "easyReturnSelected", reader),
        easyReturnAmount = easyReturnAmount ?: throw
            Util.missingProperty("easyReturnAmount", "easyReturnAmount", reader)
    )
  }

  /**
   * Writes every property unconditionally, in the same order as options. A null cart is refused
   * here; callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShoppingCart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("collectionId")
    intAdapter.toJson(writer, value_.collectionId)
    writer.name("collectionTitle")
    stringAdapter.toJson(writer, value_.collectionTitle)
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("isHidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("askForAvailability")
    booleanAdapter.toJson(writer, value_.askForAvailability)
    // Writes size under sizeString, mirroring the mapping in fromJson.
    writer.name("sizeString")
    stringAdapter.toJson(writer, value_.size)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("sourceCatalogId")
    intAdapter.toJson(writer, value_.sourceCatalogId)
    // Writes additionalNotes under additionalInfo, matching the key fromJson reads.
    writer.name("additionalInfo")
    stringAdapter.toJson(writer, value_.additionalNotes)
    writer.name("verificationType")
    intAdapter.toJson(writer, value_.verificationType)
    writer.name("cashbackPerOrder")
    intAdapter.toJson(writer, value_.cashbackPerOrder)
    writer.name("startingPrice")
    floatAdapter.toJson(writer, value_.startingPrice)
    writer.name("maxMrp")
    floatAdapter.toJson(writer, value_.maxMrp)
    writer.name("margin")
    intAdapter.toJson(writer, value_.margin)
    writer.name("easyReturnSelected")
    booleanAdapter.toJson(writer, value_.easyReturnSelected)
    writer.name("easyReturnAmount")
    intAdapter.toJson(writer, value_.easyReturnAmount)
    writer.endObject()
  }
}
