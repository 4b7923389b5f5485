/*
 * Converts CatalogOffers to and from JSON objects with Moshi. fromJson matches each key to its
 * position in the options table and reads the value with a shared Int adapter or a coupon-list
 * adapter. Unknown keys are skipped. A bit mask records whether offerJson was read, and that
 * chooses between the plain Kotlin constructor and the synthetic defaults constructor, which is
 * found by reflection once and then cached. toJson writes all six properties in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CatalogOffersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CatalogOffers>() {
  /**
   * Key order here sets the indexes that selectName returns, so the when branches 0 to 5 must keep
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstOrder", "couponDiscount",
      "couponDiscountApplied", "dealerDiscount", "prepaidDiscount", "offerJson")

  /**
   * This one adapter reads and writes all five Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "firstOrder")

  /**
   * Built from the parameterized type List<Coupons>, so each element goes through the adapter
   * Moshi resolves for Coupons.
   */
  private val listOfCouponsAdapter: JsonAdapter<List<Coupons>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Coupons::class.java), emptySet(),
      "offerJson")

  /**
   * Set the first time the reflective path runs and reused after that; volatile makes the cached
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CatalogOffers>? = null

  /**
   * Capacity 35 matches the length of the result, GeneratedJsonAdapter(CatalogOffers).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CatalogOffers").append(')') }

  override fun fromJson(reader: JsonReader): CatalogOffers {
    var firstOrder: Int? = null
    var couponDiscount: Int? = null
    var couponDiscountApplied: Int? = null
    var dealerDiscount: Int? = null
    var prepaidDiscount: Int? = null
    var offerJson: List<Coupons>? = null
    // All bits start set. Bit 5 (0x20) tracks offerJson, the sixth constructor parameter and the
    // only one with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key throws unexpectedNull. An absent key leaves its
      // local null until the checks after endObject.
      when (reader.selectName(options)) {
        0 -> {
            firstOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstOrder",
                "firstOrder", reader)
        }
        1 -> {
            couponDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponDiscount",
                "couponDiscount", reader)
        }
        2 -> {
            couponDiscountApplied = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("couponDiscountApplied", "couponDiscountApplied", reader)
        }
        3 -> {
            dealerDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealerDiscount",
                "dealerDiscount", reader)
        }
        4 -> {
            prepaidDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepaidDiscount",
                "prepaidDiscount", reader)
        }
        5 -> {
            offerJson = listOfCouponsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("offerJson", "offerJson", reader)
          // Clearing bit 5 marks offerJson as supplied, so -1 becomes 0xffffffdf, which is -33.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if offerJson is present, mask0 is -33 and the constructor is called directly.
    // If it is absent, mask0 stays -1 and the reflective path lets the default list apply. On both
    // paths a missing Int key throws missingProperty.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CatalogOffers(
          firstOrder = firstOrder ?: throw Util.missingProperty("firstOrder", "firstOrder", reader),
          couponDiscount = couponDiscount ?: throw Util.missingProperty("couponDiscount",
              "couponDiscount", reader),
          couponDiscountApplied = couponDiscountApplied ?: throw
              Util.missingProperty("couponDiscountApplied", "couponDiscountApplied", reader),
          dealerDiscount = dealerDiscount ?: throw Util.missingProperty("dealerDiscount",
              "dealerDiscount", reader),
          prepaidDiscount = prepaidDiscount ?: throw Util.missingProperty("prepaidDiscount",
              "prepaidDiscount", reader),
          offerJson = offerJson as List<Coupons>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CatalogOffers> = this.constructorRef ?:
          CatalogOffers::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, followed by the mask and null for the
      // marker parameter. offerJson is null here when the key was absent.
      return localConstructor.newInstance(
          firstOrder ?: throw Util.missingProperty("firstOrder", "firstOrder", reader),
          couponDiscount ?: throw Util.missingProperty("couponDiscount", "couponDiscount", reader),
          couponDiscountApplied ?: throw Util.missingProperty("couponDiscountApplied",
              "couponDiscountApplied", reader),
          dealerDiscount ?: throw Util.missingProperty("dealerDiscount", "dealerDiscount", reader),
          prepaidDiscount ?: throw Util.missingProperty("prepaidDiscount", "prepaidDiscount", reader),
          offerJson,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CatalogOffers?) {
    // A null CatalogOffers is refused here, so callers that may pass null need the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstOrder")
    intAdapter.toJson(writer, value_.firstOrder)
    writer.name("couponDiscount")
    intAdapter.toJson(writer, value_.couponDiscount)
    writer.name("couponDiscountApplied")
    intAdapter.toJson(writer, value_.couponDiscountApplied)
    writer.name("dealerDiscount")
    intAdapter.toJson(writer, value_.dealerDiscount)
    writer.name("prepaidDiscount")
    intAdapter.toJson(writer, value_.prepaidDiscount)
    writer.name("offerJson")
    // offerJson is written even when it still holds the default single-entry list.
    listOfCouponsAdapter.toJson(writer, value_.offerJson)
    writer.endObject()
  }
}
