/*
 * Converts between JSON objects and OrderPricingData, whose fourteen fields are all floats read
 * and written through one shared float adapter. fromJson matches each key against a fixed option
 * list, stores the value and clears that key's bit in a mask. After the object closes, it calls
 * the primary constructor if every key was seen. Otherwise it calls a defaults constructor that is
 * looked up by reflection once and then cached. toJson writes the keys in option-list order,
 * pairing the JSON key codCharges with the property codCharge both ways.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class OrderPricingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPricingData>() {
  /**
   * selectName returns the index of a name in this list, and that index fixes both the when branch
   * and the mask bit each key owns, so reordering names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "totalPrice",
      "codCharges", "prepaidDiscount", "easyReturnAmount", "orderTotal", "couponDiscountApplied",
      "bulkOrderDiscount", "paidAmount", "sellingPrice", "items", "marginAdded", "refundedAmount",
      "walletContribution")

  /**
   * Moshi is given "orderId" as the field name for this lookup, yet the same adapter serves every
   * key.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "orderId")

  @Volatile
  private var constructorRef: Constructor<OrderPricingData>? = null

  /**
   * 38 is the exact text length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderPricingData").append(')')
      }

  override fun fromJson(reader: JsonReader): OrderPricingData {
    // Each local starts at 0f, a placeholder the defaults constructor ignores while that key's
    // mask bit is still set.
    var orderId: Float? = 0f
    var totalPrice: Float? = 0f
    var codCharges: Float? = 0f
    var prepaidDiscount: Float? = 0f
    var easyReturnAmount: Float? = 0f
    var orderTotal: Float? = 0f
    var couponDiscountApplied: Float? = 0f
    var bulkOrderDiscount: Float? = 0f
    var paidAmount: Float? = 0f
    var sellingPrice: Float? = 0f
    var items: Float? = 0f
    var marginAdded: Float? = 0f
    var refundedAmount: Float? = 0f
    var walletContribution: Float? = 0f
    // Bits 0 to 13 each stand for one key and are cleared when it is read, while the upper 18 bits
    // stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options, so the name and its whole value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default.
          orderId = floatAdapter.fromJson(reader)
          if (orderId == null) {
            throw unexpectedNull("orderId", "orderId", reader)
          }
          // 1.inv() keeps every bit except bit 0, and a repeated key clears the same bit again
          // while its later value replaces the earlier one.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          totalPrice = floatAdapter.fromJson(reader)
          if (totalPrice == null) {
            throw unexpectedNull("totalPrice", "totalPrice", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          codCharges = floatAdapter.fromJson(reader)
          if (codCharges == null) {
            // The first argument is the Kotlin property name codCharge and the second the JSON key
            // codCharges.
            throw unexpectedNull("codCharge", "codCharges",
                reader)
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          prepaidDiscount = floatAdapter.fromJson(reader)
          if (prepaidDiscount == null) {
            throw unexpectedNull("prepaidDiscount", "prepaidDiscount", reader)
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          easyReturnAmount = floatAdapter.fromJson(reader)
          if (easyReturnAmount == null) {
            throw unexpectedNull("easyReturnAmount", "easyReturnAmount", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          orderTotal = floatAdapter.fromJson(reader)
          if (orderTotal == null) {
            throw unexpectedNull("orderTotal", "orderTotal", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          couponDiscountApplied = floatAdapter.fromJson(reader)
          if (couponDiscountApplied == null) {
            throw unexpectedNull("couponDiscountApplied", "couponDiscountApplied", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          bulkOrderDiscount = floatAdapter.fromJson(reader)
          if (bulkOrderDiscount == null) {
            throw unexpectedNull("bulkOrderDiscount", "bulkOrderDiscount", reader)
          }
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          paidAmount = floatAdapter.fromJson(reader)
          if (paidAmount == null) {
            throw unexpectedNull("paidAmount", "paidAmount", reader)
          }
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          sellingPrice = floatAdapter.fromJson(reader)
          if (sellingPrice == null) {
            throw unexpectedNull("sellingPrice", "sellingPrice", reader)
          }
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          items = floatAdapter.fromJson(reader)
          if (items == null) {
            throw unexpectedNull("items", "items", reader)
          }
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          marginAdded = floatAdapter.fromJson(reader)
          if (marginAdded == null) {
            throw unexpectedNull("marginAdded", "marginAdded", reader)
          }
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          refundedAmount = floatAdapter.fromJson(reader)
          if (refundedAmount == null) {
            throw unexpectedNull("refundedAmount", "refundedAmount", reader)
          }
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          walletContribution = floatAdapter.fromJson(reader)
          if (walletContribution == null) {
            throw unexpectedNull("walletContribution", "walletContribution", reader)
          }
          mask0 = mask0 and 0x2000.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All 14 properties were present: use the primary constructor directly.
    if (mask0 == 0xffffc000.toInt()) {
      // 0xffffc000 is -1 with exactly the low 14 bits cleared, and the !! never throw because
      // nulls throw before assignment.
      return OrderPricingData(
          orderId = orderId!!,
          totalPrice = totalPrice!!,
          codCharge = codCharges!!,
          prepaidDiscount = prepaidDiscount!!,
          easyReturnAmount = easyReturnAmount!!,
          orderTotal = orderTotal!!,
          couponDiscountApplied = couponDiscountApplied!!,
          bulkOrderDiscount = bulkOrderDiscount!!,
          paidAmount = paidAmount!!,
          sellingPrice = sellingPrice!!,
          items = items!!,
          marginAdded = marginAdded!!,
          refundedAmount = refundedAmount!!,
          walletContribution = walletContribution!!
      )
    } else {
      // For example, if only orderId and totalPrice arrive, mask0 keeps bits 2 to 13 set, so this
      // path runs and the constructor uses the class's declared defaults for the other twelve
      // fields. The lookup lists fourteen floats, the Int mask and Kotlin's defaults-constructor
      // marker type.
      val localConstructor: Constructor<OrderPricingData> = this.constructorRef
          ?: OrderPricingData::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments must follow the declared parameter order, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          orderId,
          totalPrice,
          codCharges,
          prepaidDiscount,
          easyReturnAmount,
          orderTotal,
          couponDiscountApplied,
          bulkOrderDiscount,
          paidAmount,
          sellingPrice,
          items,
          marginAdded,
          refundedAmount,
          walletContribution,
              mask0,
          null
      )
    }
  }

  /**
   * All fourteen keys are written on every call, so output read back by fromJson clears every mask
   * bit and takes the primary constructor.
   */
  override fun toJson(writer: JsonWriter, value_: OrderPricingData?) {
    // Callers writing null wrap this adapter with nullSafe(), which handles null before this
    // method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    floatAdapter.toJson(writer, value_.orderId)
    writer.name("totalPrice")
    floatAdapter.toJson(writer, value_.totalPrice)
    // Written as codCharges to match option index 2 in fromJson, although the value comes from
    // codCharge.
    writer.name("codCharges")
    floatAdapter.toJson(writer, value_.codCharge)
    writer.name("prepaidDiscount")
    floatAdapter.toJson(writer, value_.prepaidDiscount)
    writer.name("easyReturnAmount")
    floatAdapter.toJson(writer, value_.easyReturnAmount)
    writer.name("orderTotal")
    floatAdapter.toJson(writer, value_.orderTotal)
    writer.name("couponDiscountApplied")
    floatAdapter.toJson(writer, value_.couponDiscountApplied)
    writer.name("bulkOrderDiscount")
    floatAdapter.toJson(writer, value_.bulkOrderDiscount)
    writer.name("paidAmount")
    floatAdapter.toJson(writer, value_.paidAmount)
    writer.name("sellingPrice")
    floatAdapter.toJson(writer, value_.sellingPrice)
    writer.name("items")
    floatAdapter.toJson(writer, value_.items)
    writer.name("marginAdded")
    floatAdapter.toJson(writer, value_.marginAdded)
    writer.name("refundedAmount")
    floatAdapter.toJson(writer, value_.refundedAmount)
    writer.name("walletContribution")
    floatAdapter.toJson(writer, value_.walletContribution)
    writer.endObject()
  }
}
