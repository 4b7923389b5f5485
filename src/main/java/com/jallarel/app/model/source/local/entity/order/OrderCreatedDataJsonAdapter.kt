/*
 * Converts between JSON objects and OrderCreatedData values with Moshi. fromJson walks the object
 * once, matching each key against a fixed list of 28 names and reading its value with a per-type
 * delegate adapter. As it reads, it records in a bit mask which of the five defaulted fields were
 * present. If all five appeared, it calls the constructor directly. Otherwise it looks up, caches
 * and calls the Kotlin defaults constructor by reflection, passing the mask so that absent fields
 * take their declared defaults. toJson writes the same 28 keys back, in the same order, from the
 * object's properties.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance can serve many reads and writes. The delegate adapters are fetched once from the
 * given Moshi at construction, and the only mutable state is the cached constructor.
 */
class OrderCreatedDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderCreatedData>() {
  /**
   * Each name's position here is the index selectName returns and the when branch that handles it.
   * It also equals the constructor parameter position, so the bit cleared for a defaulted field
   * equals its index here (includeCOD is 10, so bit 10).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "leafOrderId",
      "productAmount", "shippingAmount", "numOfItems", "groupId", "groupName", "groupOwnerId",
      "catalogId", "sourceCatalogId", "includeCOD", "codMargin", "includePrepaid", "ownerStatus",
      "coinsEarned", "cashbackEarned", "groupPlan", "prepaidDiscountApplicable", "orderType",
      "margin", "dispatchDays", "easyReturnAmount", "bulkOrderDiscount", "dealerDiscount",
      "couponDiscount", "firstOrder", "codCharge", "addressInfo")

  /**
   * This one adapter serves every Int property. The name passed in only labels lookup errors; it
   * does not tie the adapter to orderId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "orderId")

  /**
   * Shared by productAmount, shippingAmount, easyReturnAmount and bulkOrderDiscount, and each of
   * their results passes a null check in fromJson.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "productAmount")

  /**
   * Used for groupName, whose null is rejected; dispatchDays reads through nullableStringAdapter
   * instead.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "includeCOD")

  /**
   * Used only for orderType, the one Byte property.
   */
  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.javaPrimitiveType,
      emptySet(), "orderType")

  /**
   * Same String type as stringAdapter, but its result is stored without a null check, so a JSON
   * null or a missing key leaves dispatchDays null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dispatchDays")

  /**
   * Nested address objects go to whatever adapter Moshi holds for Address; fromJson rejects a null
   * or missing addressInfo.
   */
  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "addressInfo")

  @Volatile
  private var constructorRef: Constructor<OrderCreatedData>? = null

  /**
   * A key that appears twice is read twice, and the later value wins because each branch
   * overwrites its local. Required fields without a default throw Util.missingProperty when absent
   * and Util.unexpectedNull when present as JSON null.
   */
  override fun fromJson(reader: JsonReader): OrderCreatedData {
    // Bit i stands for constructor parameter i. Starting at -1 sets all 32 bits, meaning "use the
    // default", and reading a defaulted field clears its bit.
    var mask0 = -1
    var orderId: Int? = null
    var leafOrderId: Int? = null
    var productAmount: Float? = null
    var shippingAmount: Float? = null
    var numOfItems: Int? = null
    var groupId: Int? = null
    var groupName: String? = null
    var groupOwnerId: Int? = null
    var catalogId: Int? = null
    var sourceCatalogId: Int? = null
    // These five start at false or 0 only so that a value exists for the primitive parameter. If
    // the key never appears, the defaults constructor ignores this value because its mask bit is
    // still set.
    var includeCOD: Boolean? = false
    var codMargin: Int? = 0
    var includePrepaid: Boolean? = false
    var ownerStatus: Int? = null
    var coinsEarned: Int? = 0
    var cashbackEarned: Int? = 0
    var groupPlan: Int? = null
    var prepaidDiscountApplicable: Int? = null
    var orderType: Byte? = null
    var margin: Int? = null
    // The only local that is never checked at the end, so its absence simply yields null.
    var dispatchDays: String? = null
    var easyReturnAmount: Float? = null
    var bulkOrderDiscount: Float? = null
    var dealerDiscount: Int? = null
    var couponDiscount: Int? = null
    var firstOrder: Int? = null
    var codCharge: Int? = null
    var addressInfo: Address? = null
    // Throws if the next token is not the start of an object.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 without consuming the name.
      when (reader.selectName(options)) {
        0 -> {
          // Every required branch follows this pattern: read with the type's adapter, then throw
          // at once on a null result, with the property name and the reader's path in the message.
          orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
              reader)
        }
        1 -> {
          leafOrderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leafOrderId",
              "leafOrderId", reader)
        }
        2 -> {
          productAmount = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productAmount", "productAmount", reader)
        }
        3 -> {
          shippingAmount = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shippingAmount", "shippingAmount", reader)
        }
        4 -> {
          numOfItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numOfItems",
              "numOfItems", reader)
        }
        5 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId",
              reader)
        }
        6 -> {
          groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
              "groupName", reader)
        }
        7 -> {
          groupOwnerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupOwnerId",
              "groupOwnerId", reader)
        }
        8 -> {
          catalogId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogId",
              "catalogId", reader)
        }
        9 -> {
          sourceCatalogId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sourceCatalogId", "sourceCatalogId", reader)
        }
        10 -> {
          includeCOD = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includeCOD",
              "includeCOD", reader)
          // 0xfffffbff is all ones except bit 10 (0x400), the position of includeCOD. The branches
          // below clear bits 11, 12, 14 and 15 the same way for codMargin, includePrepaid,
          // coinsEarned and cashbackEarned.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          codMargin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codMargin",
              "codMargin", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          includePrepaid = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("includePrepaid", "includePrepaid", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          ownerStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerStatus",
              "ownerStatus", reader)
        }
        14 -> {
          coinsEarned = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinsEarned",
              "coinsEarned", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          cashbackEarned = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cashbackEarned", "cashbackEarned", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          groupPlan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupPlan",
              "groupPlan", reader)
        }
        17 -> {
          prepaidDiscountApplicable = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("prepaidDiscountApplicable", "prepaidDiscountApplicable",
              reader)
        }
        18 -> {
          orderType = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
              "orderType", reader)
        }
        19 -> {
          margin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("margin", "margin",
              reader)
        }
        20 -> {
          // With no null check here, an explicit JSON null is accepted and stored as is.
          dispatchDays = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          easyReturnAmount = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("easyReturnAmount", "easyReturnAmount", reader)
        }
        22 -> {
          bulkOrderDiscount = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bulkOrderDiscount", "bulkOrderDiscount", reader)
        }
        23 -> {
          dealerDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealerDiscount",
              "dealerDiscount", reader)
        }
        24 -> {
          couponDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponDiscount",
              "couponDiscount", reader)
        }
        25 -> {
          firstOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstOrder",
              "firstOrder", reader)
        }
        26 -> {
          codCharge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codCharge",
              "codCharge", reader)
        }
        27 -> {
          // The whole nested object is consumed by addressAdapter before the loop looks at the
          // next key.
          addressInfo = addressAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("addressInfo", "addressInfo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName leaves an unmatched name unread. skipValue then
          // discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Reached only once hasNext is false; it consumes the closing brace so the reader is
    // positioned after this object.
    reader.endObject()
    // 0xffff23ff is -1 with bits 10, 11, 12, 14 and 15 cleared (removing 0x1c00 and 0xc000 from
    // 0xffff leaves 0x23ff). Equality therefore means every defaulted field came from the JSON, so
    // the as-casts below cannot meet null. Example: a body lacking only coinsEarned leaves bit 14
    // set, giving 0xffff63ff, and falls through to the reflective path.
    if (mask0 == 0xffff23ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderCreatedData(
          orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          leafOrderId = leafOrderId ?: throw Util.missingProperty("leafOrderId", "leafOrderId",
              reader),
          productAmount = productAmount ?: throw Util.missingProperty("productAmount",
              "productAmount", reader),
          shippingAmount = shippingAmount ?: throw Util.missingProperty("shippingAmount",
              "shippingAmount", reader),
          numOfItems = numOfItems ?: throw Util.missingProperty("numOfItems", "numOfItems", reader),
          groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
          groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
          groupOwnerId = groupOwnerId ?: throw Util.missingProperty("groupOwnerId", "groupOwnerId",
              reader),
          catalogId = catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
          sourceCatalogId = sourceCatalogId ?: throw Util.missingProperty("sourceCatalogId",
              "sourceCatalogId", reader),
          includeCOD = includeCOD as Boolean,
          codMargin = codMargin as Int,
          includePrepaid = includePrepaid as Boolean,
          ownerStatus = ownerStatus ?: throw Util.missingProperty("ownerStatus", "ownerStatus",
              reader),
          coinsEarned = coinsEarned as Int,
          cashbackEarned = cashbackEarned as Int,
          groupPlan = groupPlan ?: throw Util.missingProperty("groupPlan", "groupPlan", reader),
          prepaidDiscountApplicable = prepaidDiscountApplicable ?:
              throw Util.missingProperty("prepaidDiscountApplicable", "prepaidDiscountApplicable",
              reader),
          orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
          margin = margin ?: throw Util.missingProperty("margin", "margin", reader),
          dispatchDays = dispatchDays,
          easyReturnAmount = easyReturnAmount ?: throw Util.missingProperty("easyReturnAmount",
              "easyReturnAmount", reader),
          bulkOrderDiscount = bulkOrderDiscount ?: throw Util.missingProperty("bulkOrderDiscount",
              "bulkOrderDiscount", reader),
          dealerDiscount = dealerDiscount ?: throw Util.missingProperty("dealerDiscount",
              "dealerDiscount", reader),
          couponDiscount = couponDiscount ?: throw Util.missingProperty("couponDiscount",
              "couponDiscount", reader),
          firstOrder = firstOrder ?: throw Util.missingProperty("firstOrder", "firstOrder", reader),
          codCharge = codCharge ?: throw Util.missingProperty("codCharge", "codCharge", reader),
          addressInfo = addressInfo ?: throw Util.missingProperty("addressInfo", "addressInfo",
              reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<OrderCreatedData> = this.constructorRef ?:
        OrderCreatedData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Byte::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Address::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the lookup so that later reads missing a defaulted key skip
        // getDeclaredConstructor. The parameter list is the 28 property types in order, then one
        // Int for the mask and the marker type that picks out the defaults constructor.
        this.constructorRef = it
      }
    // Arguments must follow the parameter order looked up above. mask0 tells the constructor which
    // defaulted parameters to replace with their defaults, and the marker slot gets null. A
    // required field that is still missing throws before the call, as on the direct path. Anything
    // the constructor itself throws arrives wrapped in InvocationTargetException.
    return localConstructor.newInstance(
        orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        leafOrderId ?: throw Util.missingProperty("leafOrderId", "leafOrderId", reader),
        productAmount ?: throw Util.missingProperty("productAmount", "productAmount", reader),
        shippingAmount ?: throw Util.missingProperty("shippingAmount", "shippingAmount", reader),
        numOfItems ?: throw Util.missingProperty("numOfItems", "numOfItems", reader),
        groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
        groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
        groupOwnerId ?: throw Util.missingProperty("groupOwnerId", "groupOwnerId", reader),
        catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
        sourceCatalogId ?: throw Util.missingProperty("sourceCatalogId", "sourceCatalogId", reader),
        includeCOD,
        codMargin,
        includePrepaid,
        ownerStatus ?: throw Util.missingProperty("ownerStatus", "ownerStatus", reader),
        coinsEarned,
        cashbackEarned,
        groupPlan ?: throw Util.missingProperty("groupPlan", "groupPlan", reader),
        prepaidDiscountApplicable ?: throw Util.missingProperty("prepaidDiscountApplicable", "prepaidDiscountApplicable", reader),
        orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
        margin ?: throw Util.missingProperty("margin", "margin", reader),
        dispatchDays,
        easyReturnAmount ?: throw Util.missingProperty("easyReturnAmount", "easyReturnAmount", reader),
        bulkOrderDiscount ?: throw Util.missingProperty("bulkOrderDiscount", "bulkOrderDiscount", reader),
        dealerDiscount ?: throw Util.missingProperty("dealerDiscount", "dealerDiscount", reader),
        couponDiscount ?: throw Util.missingProperty("couponDiscount", "couponDiscount", reader),
        firstOrder ?: throw Util.missingProperty("firstOrder", "firstOrder", reader),
        codCharge ?: throw Util.missingProperty("codCharge", "codCharge", reader),
        addressInfo ?: throw Util.missingProperty("addressInfo", "addressInfo", reader),
        mask0,
        null
    )
  }

  /**
   * Writes every property in options order. Output read back by fromJson therefore contains all
   * five defaulted keys, matches the 0xffff23ff mask and takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: OrderCreatedData?) {
    // A null value is refused rather than written as JSON null; an adapter wrapped with nullSafe()
    // handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    intAdapter.toJson(writer, value_.orderId)
    writer.name("leafOrderId")
    intAdapter.toJson(writer, value_.leafOrderId)
    writer.name("productAmount")
    floatAdapter.toJson(writer, value_.productAmount)
    writer.name("shippingAmount")
    floatAdapter.toJson(writer, value_.shippingAmount)
    writer.name("numOfItems")
    intAdapter.toJson(writer, value_.numOfItems)
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("groupOwnerId")
    intAdapter.toJson(writer, value_.groupOwnerId)
    writer.name("catalogId")
    intAdapter.toJson(writer, value_.catalogId)
    writer.name("sourceCatalogId")
    intAdapter.toJson(writer, value_.sourceCatalogId)
    writer.name("includeCOD")
    booleanAdapter.toJson(writer, value_.includeCOD)
    writer.name("codMargin")
    intAdapter.toJson(writer, value_.codMargin)
    writer.name("includePrepaid")
    booleanAdapter.toJson(writer, value_.includePrepaid)
    writer.name("ownerStatus")
    intAdapter.toJson(writer, value_.ownerStatus)
    writer.name("coinsEarned")
    intAdapter.toJson(writer, value_.coinsEarned)
    writer.name("cashbackEarned")
    intAdapter.toJson(writer, value_.cashbackEarned)
    writer.name("groupPlan")
    intAdapter.toJson(writer, value_.groupPlan)
    writer.name("prepaidDiscountApplicable")
    intAdapter.toJson(writer, value_.prepaidDiscountApplicable)
    writer.name("orderType")
    byteAdapter.toJson(writer, value_.orderType)
    writer.name("margin")
    intAdapter.toJson(writer, value_.margin)
    writer.name("dispatchDays")
    // When dispatchDays is null, the writer emits null, or drops the key entirely if its
    // serializeNulls setting is off. fromJson reads both cases back as null.
    nullableStringAdapter.toJson(writer, value_.dispatchDays)
    writer.name("easyReturnAmount")
    floatAdapter.toJson(writer, value_.easyReturnAmount)
    writer.name("bulkOrderDiscount")
    floatAdapter.toJson(writer, value_.bulkOrderDiscount)
    writer.name("dealerDiscount")
    intAdapter.toJson(writer, value_.dealerDiscount)
    writer.name("couponDiscount")
    intAdapter.toJson(writer, value_.couponDiscount)
    writer.name("firstOrder")
    intAdapter.toJson(writer, value_.firstOrder)
    writer.name("codCharge")
    intAdapter.toJson(writer, value_.codCharge)
    writer.name("addressInfo")
    // The nested Address is written inside this object by the adapter Moshi supplied for it.
    addressAdapter.toJson(writer, value_.addressInfo)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 16
   * for "OrderCreatedData" and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderCreatedData").append(')') }
}
