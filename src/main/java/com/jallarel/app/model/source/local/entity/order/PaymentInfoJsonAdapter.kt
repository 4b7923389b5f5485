/*
 * Converts PaymentInfo to and from JSON with Moshi, using one delegate adapter per field type,
 * each taken from the Moshi instance passed in. fromJson reads keys in any order into locals and
 * tracks in a bit mask which fields with default values were seen. It then builds the object
 * either through the plain constructor or through a reflectively found defaults constructor, which
 * it caches. toJson writes all five keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class PaymentInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentInfo>() {
  /**
   * Key names in the order selectName reports them: index 0 is paymentMode, through index 4 for
   * walletContribution.
   */
  private val `options`: Options = Options.of(
    "paymentMode",
    "couponContribution",
    "couponId",
    "paidAmount",
    "walletContribution"
  )

  /**
   * Primitive int adapter for paymentMode, the only field without a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType, emptySet(),
    "paymentMode"
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType, emptySet(),
    "couponContribution"
  )

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
    Float::class.javaObjectType, emptySet(),
    "paidAmount"
  )

  @Volatile
  private var constructorRef: Constructor<PaymentInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentInfo {
    var paymentMode: Int? = null
    var couponContribution: Int? = null
    var couponId: Int? = null
    var paidAmount: Float? = null
    var walletContribution: Float? = null
    // All bits start set. Bits 1 to 4 are cleared as couponContribution, couponId, paidAmount and
    // walletContribution are read, and bit 0 stays set because paymentMode has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values. A key seen twice keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> {
          paymentMode = intAdapter.fromJson(reader)
          // A JSON null for the required mode fails here. A missing key fails later, when the
          // constructor arguments are built.
          if (paymentMode == null) {
            throw Util.unexpectedNull("paymentMode", "paymentMode", reader)
          }
        }
        1 -> {
          couponContribution = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          couponId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          paidAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          walletContribution = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 has only bits 1 to 4 clear, meaning every defaulted field appeared. For JSON with
    // just paymentMode and couponId the mask is 0xfffffffb, so the else branch runs and the
    // constructor fills the other three fields with their null defaults.
    if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PaymentInfo(
        paymentMode = paymentMode ?:
            throw Util.missingProperty("paymentMode", "paymentMode", reader),
        couponContribution = couponContribution,
        couponId = couponId,
        paidAmount = paidAmount,
        walletContribution = walletContribution
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentInfo> = this.constructorRef ?:
          PaymentInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        paymentMode ?: throw Util.missingProperty("paymentMode", "paymentMode", reader),
        couponContribution,
        couponId,
        paidAmount,
        walletContribution,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null optional fields are still handed to the nullable adapters. Whether their names appear in
   * the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMode")
    intAdapter.toJson(writer, value_.paymentMode)
    writer.name("couponContribution")
    nullableIntAdapter.toJson(writer, value_.couponContribution)
    writer.name("couponId")
    nullableIntAdapter.toJson(writer, value_.couponId)
    writer.name("paidAmount")
    nullableFloatAdapter.toJson(writer, value_.paidAmount)
    writer.name("walletContribution")
    nullableFloatAdapter.toJson(writer, value_.walletContribution)
    writer.endObject()
  }
}
