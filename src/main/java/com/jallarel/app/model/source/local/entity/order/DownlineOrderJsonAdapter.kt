/*
 * Converts DownlineOrder objects to and from JSON objects with Moshi. Each property is handled by
 * a per-type adapter obtained from the Moshi instance at construction. fromJson matches keys
 * against a fixed name table, collects values into locals, then builds the object, while toJson
 * writes every property back under the same keys. The JSON key buyerUrl is paired with the dpUrl
 * property in both directions. Three properties have constructor defaults; an inverted bitmask
 * records which of their keys were seen and chooses between a direct constructor call and a cached
 * reflective call to the defaults constructor.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the lazily cached constructor, every field is a val set at construction, so one
 * instance can serve many reads and writes.
 */
class DownlineOrderJsonAdapter(moshi: Moshi) : JsonAdapter<DownlineOrder>() {
  /**
   * Key table for selectName: a name's position in this list is its case number in fromJson.
   * Reordering entries would send values to the wrong properties and shift the mask bits tested
   * later (paymentInfo 17, codMargin 19, easyReturnAmount 22).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sourceCatalogId", "orderId", "buyerUrl",
      "groupId", "downlineOrderId", "orderStatus", "buyerId", "buyerName", "productAmount", "groupName",
      "forwardedGroupName", "buyerPhone", "sellerId", "catalogId", "groupPhone", "shippingAmount", "orderedItems",
      "paymentInfo", "lastUpdateTime", "codMargin", "parentGroupId", "isShipsafeOrder", "easyReturnAmount",
      "resellMeCouponAmount", "orderType")

  /**
   * This one adapter serves every Int property below, although it was requested under the
   * sourceCatalogId name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sourceCatalogId")

  /**
   * Non-null String adapter used for dpUrl, buyerName, groupName and lastUpdateTime; fromJson
   * rejects a JSON null for any of them with unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dpUrl")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "productAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "forwardedGroupName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "buyerPhone")

  private val listOfOrderedItemsItemAdapter: JsonAdapter<List<OrderedItemsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderedItemsItem::class.java),
      emptySet(), "orderedItems")

  private val nullablePaymentInfoAdapter: JsonAdapter<PaymentInfo?> = moshi.adapter(PaymentInfo::class.java,
      emptySet(), "paymentInfo")

  /**
   * Requested with the boxed Float type so codMargin can carry null, unlike floatAdapter, whose
   * null results fromJson rejects.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "codMargin")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isShipsafeOrder")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.java, emptySet(), "orderType")

  @Volatile
  private var constructorRef: Constructor<DownlineOrder>? = null

  /**
   * Debug label only; the capacity 35 sizes the builder for the fixed text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DownlineOrder").append(')') }

  /**
   * Reads one JSON object in a single pass: each recognised key overwrites its local, so a
   * repeated key keeps its last value, and unknown keys are skipped. Required properties are
   * checked only after endObject. Example: {"orderId": null} fails at once with unexpectedNull,
   * while an object with no orderId key fails later with missingProperty.
   */
  override fun fromJson(reader: JsonReader): DownlineOrder {

    var sourceCatalogId: Int? = null
    var orderId: Int? = null
    var dpUrl: String? = null
    var groupId: Int? = null
    var downlineOrderId: Int? = null
    var orderStatus: Int? = null
    var buyerId: Int? = null
    var buyerName: String? = null
    var productAmount: Float? = null
    var groupName: String? = null
    var forwardedGroupName: String? = null
    var buyerPhone: Long? = null
    var sellerId: Int? = null
    var catalogId: Int? = null
    var groupPhone: Long? = null
    var shippingAmount: Float? = null
    var orderedItems: List<OrderedItemsItem>? = null
    var paymentInfo: PaymentInfo? = null
    var lastUpdateTime: String? = null
    var codMargin: Float? = null
    var parentGroupId: Int? = null
    var isShipsafeOrder: Boolean? = null
    var easyReturnAmount: Int = 0
    var resellMeCouponAmount: Float? = null
    var orderType: Byte? = null
    // Inverted presence mask: it starts with every bit set, and a bit is cleared only when one of
    // the three defaulted keys is read. A bit still set tells the defaults constructor to use that
    // property's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for a name not in the
      // table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sourceCatalogId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceCatalogId",
              "sourceCatalogId", reader)
        }
        1 -> {
          orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
        }
        2 -> {
          // The JSON key is buyerUrl but the value lands in dpUrl; error messages name both.
          dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "buyerUrl", reader)
        }
        3 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
        }
        4 -> {
          downlineOrderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downlineOrderId",
              "downlineOrderId", reader)
        }
        5 -> {
          orderStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatus", "orderStatus",
              reader)
        }
        6 -> {
          buyerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerId", "buyerId", reader)
        }
        7 -> {
          buyerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerName", "buyerName",
              reader)
        }
        8 -> {
          productAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productAmount",
              "productAmount", reader)
        }
        9 -> {
          groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName", "groupName",
              reader)
        }
        10 -> {
          // No null check: a JSON null and an absent key both leave forwardedGroupName null, and
          // it is passed through as is.
          forwardedGroupName = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          buyerPhone = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerPhone", "buyerPhone",
              reader)
        }
        12 -> {
          sellerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerId", "sellerId", reader)
        }
        13 -> {
          catalogId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogId", "catalogId",
              reader)
        }
        14 -> {
          groupPhone = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupPhone", "groupPhone",
              reader)
        }
        15 -> {
          shippingAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAmount",
              "shippingAmount", reader)
        }
        16 -> {
          orderedItems = listOfOrderedItemsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderedItems",
              "orderedItems", reader)
        }
        17 -> {
          // Reading the key clears bit 17 even when the value is a JSON null, so an explicit null
          // is passed instead of the constructor default; only an absent key keeps the default.
          paymentInfo = nullablePaymentInfoAdapter.fromJson(reader)

          // $mask is inverted.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          lastUpdateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime",
              "lastUpdateTime", reader)
        }
        19 -> {
          // Same pattern as paymentInfo, with bit 19: a present key, null or not, overrides the
          // default.
          codMargin = nullableFloatAdapter.fromJson(reader)

          // $mask is inverted.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          parentGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentGroupId",
              "parentGroupId", reader)
        }
        21 -> {
          isShipsafeOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShipsafeOrder",
              "isShipsafeOrder", reader)
        }
        22 -> {
          // Unlike the other two defaulted properties, this one rejects a JSON null before
          // clearing bit 22. If the key is absent, bit 22 stays set and the defaults constructor
          // applies the declared default.
          easyReturnAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("easyReturnAmount",
              "easyReturnAmount", reader)

          // $mask is inverted.
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          resellMeCouponAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resellMeCouponAmount",
              "resellMeCouponAmount", reader)
        }
        24 -> {
          orderType = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType", "orderType",
              reader)
        }
      }
    }
    // Consumes the closing brace; construction and missing-property checks happen only after the
    // whole object has been read.
    reader.endObject()
    // 0xffb5ffff is all ones with bits 17, 19 and 22 cleared, meaning all three defaulted keys
    // were seen, so the plain constructor is called without reflection. Example: JSON with
    // paymentInfo and codMargin but no easyReturnAmount leaves bit 22 set, giving 0xfff5ffff,
    // which takes the reflective branch.
    if (mask0 == 0xffb5ffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DownlineOrder(sourceCatalogId ?: throw Util.missingProperty("sourceCatalogId",
          "sourceCatalogId", reader),
          orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          dpUrl ?: throw Util.missingProperty("dpUrl", "buyerUrl", reader),
          groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
          downlineOrderId ?: throw Util.missingProperty("downlineOrderId", "downlineOrderId", reader),
          orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
          buyerId ?: throw Util.missingProperty("buyerId", "buyerId", reader),
          buyerName ?: throw Util.missingProperty("buyerName", "buyerName", reader),
          productAmount ?: throw Util.missingProperty("productAmount", "productAmount", reader),
          groupName ?: throw Util.missingProperty("groupName", "groupName", reader), forwardedGroupName,
          buyerPhone ?: throw Util.missingProperty("buyerPhone", "buyerPhone", reader),
          sellerId ?: throw Util.missingProperty("sellerId", "sellerId", reader),
          catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
          groupPhone ?: throw Util.missingProperty("groupPhone", "groupPhone", reader),
          shippingAmount ?: throw Util.missingProperty("shippingAmount", "shippingAmount", reader),
          orderedItems ?: throw Util.missingProperty("orderedItems", "orderedItems", reader),
          paymentInfo, lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime", "lastUpdateTime",
          reader), codMargin, parentGroupId ?: throw Util.missingProperty("parentGroupId", "parentGroupId",
          reader), isShipsafeOrder ?: throw Util.missingProperty("isShipsafeOrder", "isShipsafeOrder", reader),
          easyReturnAmount, resellMeCouponAmount ?: throw Util.missingProperty("resellMeCouponAmount",
          "resellMeCouponAmount", reader), orderType ?: throw Util.missingProperty("orderType", "orderType",
          reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DownlineOrder::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Float::class.javaPrimitiveType, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Float::class.javaPrimitiveType, List::class.java,
          PaymentInfo::class.java, String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Byte::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The parameter type list above must match DownlineOrder's constructor exactly, or
      // getDeclaredConstructor throws. Arguments follow the declared parameter order, then the
      // mask, then null for the marker parameter. Required values are checked while the arguments
      // are evaluated, so a missing key throws missingProperty before newInstance runs.
      return localConstructor.newInstance(sourceCatalogId ?: throw Util.missingProperty("sourceCatalogId",
          "sourceCatalogId", reader),
          orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          dpUrl ?: throw Util.missingProperty("dpUrl", "buyerUrl", reader),
          groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
          downlineOrderId ?: throw Util.missingProperty("downlineOrderId", "downlineOrderId", reader),
          orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
          buyerId ?: throw Util.missingProperty("buyerId", "buyerId", reader),
          buyerName ?: throw Util.missingProperty("buyerName", "buyerName", reader),
          productAmount ?: throw Util.missingProperty("productAmount", "productAmount", reader),
          groupName ?: throw Util.missingProperty("groupName", "groupName", reader), forwardedGroupName,
          buyerPhone ?: throw Util.missingProperty("buyerPhone", "buyerPhone", reader),
          sellerId ?: throw Util.missingProperty("sellerId", "sellerId", reader),
          catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
          groupPhone ?: throw Util.missingProperty("groupPhone", "groupPhone", reader),
          shippingAmount ?: throw Util.missingProperty("shippingAmount", "shippingAmount", reader),
          orderedItems ?: throw Util.missingProperty("orderedItems", "orderedItems", reader),
          paymentInfo,
          lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime", "lastUpdateTime", reader),
          codMargin,
          parentGroupId ?: throw Util.missingProperty("parentGroupId", "parentGroupId", reader),
          isShipsafeOrder ?: throw Util.missingProperty("isShipsafeOrder", "isShipsafeOrder", reader),
          easyReturnAmount, resellMeCouponAmount ?: throw Util.missingProperty("resellMeCouponAmount",
          "resellMeCouponAmount", reader), orderType ?: throw Util.missingProperty("orderType", "orderType",
          reader), mask0, null)
    }
  }

  /**
   * Writes all 25 properties in a fixed order under the same keys fromJson reads, so the output
   * can be read back. Whether null values such as forwardedGroupName appear as null entries or are
   * left out depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: DownlineOrder?) {
    // Null is rejected rather than written; a nullable DownlineOrder needs this adapter wrapped
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sourceCatalogId")
    intAdapter.toJson(writer, value.sourceCatalogId)
    writer.name("orderId")
    intAdapter.toJson(writer, value.orderId)
    // dpUrl is written under buyerUrl, mirroring case 2 in fromJson.
    writer.name("buyerUrl")
    stringAdapter.toJson(writer, value.dpUrl)
    writer.name("groupId")
    intAdapter.toJson(writer, value.groupId)
    writer.name("downlineOrderId")
    intAdapter.toJson(writer, value.downlineOrderId)
    writer.name("orderStatus")
    intAdapter.toJson(writer, value.orderStatus)
    writer.name("buyerId")
    intAdapter.toJson(writer, value.buyerId)
    writer.name("buyerName")
    stringAdapter.toJson(writer, value.buyerName)
    writer.name("productAmount")
    floatAdapter.toJson(writer, value.productAmount)
    writer.name("groupName")
    stringAdapter.toJson(writer, value.groupName)
    writer.name("forwardedGroupName")
    nullableStringAdapter.toJson(writer, value.forwardedGroupName)
    writer.name("buyerPhone")
    longAdapter.toJson(writer, value.buyerPhone)
    writer.name("sellerId")
    intAdapter.toJson(writer, value.sellerId)
    writer.name("catalogId")
    intAdapter.toJson(writer, value.catalogId)
    writer.name("groupPhone")
    longAdapter.toJson(writer, value.groupPhone)
    writer.name("shippingAmount")
    floatAdapter.toJson(writer, value.shippingAmount)
    writer.name("orderedItems")
    listOfOrderedItemsItemAdapter.toJson(writer, value.orderedItems)
    writer.name("paymentInfo")
    nullablePaymentInfoAdapter.toJson(writer, value.paymentInfo)
    writer.name("lastUpdateTime")
    stringAdapter.toJson(writer, value.lastUpdateTime)
    writer.name("codMargin")
    nullableFloatAdapter.toJson(writer, value.codMargin)
    writer.name("parentGroupId")
    intAdapter.toJson(writer, value.parentGroupId)
    writer.name("isShipsafeOrder")
    booleanAdapter.toJson(writer, value.isShipsafeOrder)
    writer.name("easyReturnAmount")
    intAdapter.toJson(writer, value.easyReturnAmount)
    writer.name("resellMeCouponAmount")
    floatAdapter.toJson(writer, value.resellMeCouponAmount)
    writer.name("orderType")
    byteAdapter.toJson(writer, value.orderType)
    writer.endObject()
  }
}
