/*
 * Converts UplineOrder objects to and from JSON objects with Moshi, using per-type adapters
 * fetched once from the Moshi instance at construction. Reading matches each key against a fixed
 * options table and stores values in locals. It also clears bits in a mask for each defaulted
 * property it sees, then builds the object with the plain constructor if every defaulted property
 * was present, or with a reflectively found constructor that fills in defaults from the mask.
 * Writing emits all twenty-two properties in the same key order, including "sellerUrl" for dpUrl.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class UplineOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UplineOrder>() {
  /**
   * Each name's position here is the index selectName returns, so the numbered branches in
   * fromJson depend on this order; inserting or reordering a name would route values into the
   * wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sourceCatalogId",
      "sellerUrl", "orderId", "groupId", "downlineOrderId", "orderStatus", "buyerId", "buyerName",
      "productAmount", "groupName", "buyerPhone", "sellerId", "catalogId", "groupPhone",
      "shippingAmount", "orderedItems", "paymentInfo", "lastUpdateTime", "codMargin",
      "isShipsafeOrder", "easyReturnAmount", "orderType")

  /**
   * One nullable Int adapter serves all seven optional Int properties; the third argument is only
   * the property name Moshi uses when reporting a failed adapter lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sourceCatalogId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dpUrl")

  /**
   * Non-null Int adapter shared by orderId and easyReturnAmount; a JSON null for either is
   * rejected in fromJson rather than stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "orderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buyerName")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "productAmount")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "buyerPhone")

  private val listOfOrderedItemsItemAdapter: JsonAdapter<List<OrderedItemsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderedItemsItem::class.java),
      emptySet(), "orderedItems")

  private val nullablePaymentInfoAdapter: JsonAdapter<PaymentInfo?> =
      moshi.adapter(PaymentInfo::class.java, emptySet(), "paymentInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isShipsafeOrder")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.javaPrimitiveType,
      emptySet(), "orderType")

  /**
   * Holds the defaults constructor after its first reflective lookup; volatile makes a stored
   * value visible to other threads, and two threads racing past null only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UplineOrder>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UplineOrder").append(')') }

  /**
   * Keys not in options are skipped. A JSON null for any of the six non-null properties throws
   * unexpectedNull at once, and a missing dpUrl, orderId, orderedItems, isShipsafeOrder or
   * orderType throws missingProperty after the object ends.
   */
  override fun fromJson(reader: JsonReader): UplineOrder {
    // All 32 bits start set, and each branch for a property with a default clears the bit numbered
    // by that property's constructor position, so a bit still set after the loop means that
    // property never appeared.
    var mask0 = -1
    var sourceCatalogId: Int? = null
    var dpUrl: String? = null
    var orderId: Int? = null
    var groupId: Int? = null
    var downlineOrderId: Int? = null
    var orderStatus: Int? = null
    var buyerId: Int? = null
    var buyerName: String? = null
    var productAmount: Float? = null
    var groupName: String? = null
    var buyerPhone: Long? = null
    var sellerId: Int? = null
    var catalogId: Int? = null
    var groupPhone: Long? = null
    var shippingAmount: Float? = null
    var orderedItems: List<OrderedItemsItem>? = null
    var paymentInfo: PaymentInfo? = null
    var lastUpdateTime: String? = null
    var codMargin: Float? = null
    var isShipsafeOrder: Boolean? = null
    // Starts non-null because the reflective constructor takes a primitive int in this slot, which
    // cannot receive a null argument.
    var easyReturnAmount: Int? = 0
    var orderType: Byte? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sourceCatalogId = nullableIntAdapter.fromJson(reader)
          // inv() clears only this property's bit; positions follow parameter order, e.g. groupId
          // at index 3 clears 0x8 and shippingAmount at index 14 clears 0x4000.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // Properties without defaults touch no mask bit, since the constructor has nothing to
          // substitute for them; the error names both the property and its JSON key.
          dpUrl = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("dpUrl", "sellerUrl", reader)
        }
        2 -> orderId = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderId", "orderId",
            reader)
        3 -> {
          groupId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          downlineOrderId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          orderStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          buyerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          buyerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          productAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          groupName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          buyerPhone = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          sellerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          catalogId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          groupPhone = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          shippingAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          orderedItems = listOfOrderedItemsItemAdapter.fromJson(reader) ?: throw
              unexpectedNull("orderedItems", "orderedItems", reader)
        }
        16 -> {
          paymentInfo = nullablePaymentInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          lastUpdateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          codMargin = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> isShipsafeOrder = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("isShipsafeOrder", "isShipsafeOrder", reader)
        20 -> {
          // easyReturnAmount is both non-null and defaulted, so a JSON null throws here, yet a
          // present value still clears bit 20.
          easyReturnAmount = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("easyReturnAmount", "easyReturnAmount", reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> orderType = byteAdapter.fromJson(reader) ?: throw unexpectedNull("orderType",
            "orderType", reader)
        -1 -> {
          // Both the unknown name and its whole value, however deeply nested, are consumed so the
          // next hasNext and selectName start at the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was present, so the primary constructor can be used
    if (mask0 == 0xffe88006.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return UplineOrder(
        sourceCatalogId = sourceCatalogId,
        dpUrl = dpUrl ?: throw missingProperty("dpUrl", "sellerUrl", reader),
        orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
        groupId = groupId,
        downlineOrderId = downlineOrderId,
        orderStatus = orderStatus,
        buyerId = buyerId,
        buyerName = buyerName,
        productAmount = productAmount,
        groupName = groupName,
        buyerPhone = buyerPhone,
        sellerId = sellerId,
        catalogId = catalogId,
        groupPhone = groupPhone,
        shippingAmount = shippingAmount,
        orderedItems = orderedItems ?: throw missingProperty("orderedItems", "orderedItems",
            reader),
        paymentInfo = paymentInfo,
        lastUpdateTime = lastUpdateTime,
        codMargin = codMargin,
        isShipsafeOrder = isShipsafeOrder ?: throw missingProperty("isShipsafeOrder",
            "isShipsafeOrder", reader),
        easyReturnAmount = easyReturnAmount!!,
        orderType = orderType ?: throw missingProperty("orderType", "orderType", reader)
      )
    } else {
      // The parameter classes must match the defaults constructor exactly: the 22 properties with
      // primitive and boxed types as listed, then an int mask and Moshi's default-constructor
      // marker, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructorRef = constructorRef
          ?: UplineOrder::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Float::class.javaObjectType, String::class.java, Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType, Float::class.javaObjectType, List::class.java, PaymentInfo::class.java, String::class.java, Float::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Byte::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Absent defaulted properties go in as their null locals; the mask tells the constructor
      // which arguments to replace with their declared defaults, and the trailing null fills the
      // marker slot.
      return localConstructorRef.newInstance(
          sourceCatalogId, // p0
          dpUrl ?: throw missingProperty("dpUrl", "sellerUrl", reader), // p1
          orderId ?: throw missingProperty("orderId", "orderId", reader), // p2
          groupId, // p3
          downlineOrderId, // p4
          orderStatus, // p5
          buyerId, // p6
          buyerName, // p7
          productAmount, // p8
          groupName, // p9
          buyerPhone, // p10
          sellerId, // p11
          catalogId, // p12
          groupPhone, // p13
          shippingAmount, // p14
          orderedItems ?: throw missingProperty("orderedItems", "orderedItems", reader), // p15
          paymentInfo, // p16
          lastUpdateTime, // p17
          codMargin, // p18
          isShipsafeOrder ?: throw missingProperty("isShipsafeOrder", "isShipsafeOrder", reader), // p19
          easyReturnAmount, // p20
          orderType ?: throw missingProperty("orderType", "orderType", reader), // p21
          mask0, // p22
          null // p23
      )
    }
  }

  /**
   * Property order matches options; whether a null value is emitted or its name dropped follows
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UplineOrder?) {
    if (value_ == null) {
      // A null order is refused instead of being written as JSON null; wrapping the adapter with
      // nullSafe() handles nulls before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sourceCatalogId")
    nullableIntAdapter.toJson(writer, value_.sourceCatalogId)
    writer.name("sellerUrl")
    // dpUrl is written under "sellerUrl", the key fromJson reads it from, so a write-then-read
    // round trip keeps the value.
    stringAdapter.toJson(writer, value_.dpUrl)
    writer.name("orderId")
    intAdapter.toJson(writer, value_.orderId)
    writer.name("groupId")
    nullableIntAdapter.toJson(writer, value_.groupId)
    writer.name("downlineOrderId")
    nullableIntAdapter.toJson(writer, value_.downlineOrderId)
    writer.name("orderStatus")
    nullableIntAdapter.toJson(writer, value_.orderStatus)
    writer.name("buyerId")
    nullableIntAdapter.toJson(writer, value_.buyerId)
    writer.name("buyerName")
    nullableStringAdapter.toJson(writer, value_.buyerName)
    writer.name("productAmount")
    nullableFloatAdapter.toJson(writer, value_.productAmount)
    writer.name("groupName")
    nullableStringAdapter.toJson(writer, value_.groupName)
    writer.name("buyerPhone")
    nullableLongAdapter.toJson(writer, value_.buyerPhone)
    writer.name("sellerId")
    nullableIntAdapter.toJson(writer, value_.sellerId)
    writer.name("catalogId")
    nullableIntAdapter.toJson(writer, value_.catalogId)
    writer.name("groupPhone")
    nullableLongAdapter.toJson(writer, value_.groupPhone)
    writer.name("shippingAmount")
    nullableFloatAdapter.toJson(writer, value_.shippingAmount)
    writer.name("orderedItems")
    listOfOrderedItemsItemAdapter.toJson(writer, value_.orderedItems)
    writer.name("paymentInfo")
    nullablePaymentInfoAdapter.toJson(writer, value_.paymentInfo)
    writer.name("lastUpdateTime")
    nullableStringAdapter.toJson(writer, value_.lastUpdateTime)
    writer.name("codMargin")
    nullableFloatAdapter.toJson(writer, value_.codMargin)
    writer.name("isShipsafeOrder")
    booleanAdapter.toJson(writer, value_.isShipsafeOrder)
    writer.name("easyReturnAmount")
    intAdapter.toJson(writer, value_.easyReturnAmount)
    writer.name("orderType")
    byteAdapter.toJson(writer, value_.orderType)
    writer.endObject()
  }
}
