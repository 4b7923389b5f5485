/*
 * Converts Products to and from JSON with Moshi, using one adapter per value type fetched from the
 * Moshi instance when this adapter is built. fromJson gathers each known key into a local, skips
 * unknown keys, and records in a bitmask which defaulted properties it saw. When all of them
 * appeared it calls the primary constructor; otherwise it calls a reflective constructor that
 * applies the Products defaults for the missing ones. toJson writes every property under its JSON
 * name in a fixed order. productId is the one required property, and a missing or null productId
 * throws.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Products].
 */
class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("Products").append(')')
  }
  /**
   * The position of each name here is what selectName returns, so the when branches in fromJson
   * depend on this exact order; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productCode", "productId",
      "imageUrl", "isVideo", "isOrderable", "videoUrl", "mrp", "salePrice", "price", "totalQuantity")
  /**
   * One string adapter serves productCode, imageUrl and videoUrl, and the float adapter below
   * serves mrp, salePrice and price.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productCode")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productId")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVideo")
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "mrp")
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "totalQuantity")
  @Volatile
  private var constructorRef: Constructor<Products>? = null
  public override fun fromJson(reader: JsonReader): Products {
    var productCode: String? = null
    var productId: Int? = null
    var imageUrl: String? = null
    var isVideo: Boolean? = null
    var isOrderable: Boolean? = null
    var videoUrl: String? = null
    var mrp: Float? = null
    var sale_price: Float? = null
    var price: Float? = null
    var totalQuantity: Int? = null
    // All bits start set; bit n stands for constructor parameter n and is cleared when that key is
    // read, so a bit still set asks the constructor for that parameter's default.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productCode = nullableStringAdapter.fromJson(reader)
        // productId maps to a non-null Int, so an explicit JSON null throws here instead of being
        // stored.
        1 -> productId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productId", "productId", reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> {
          // An explicit null still clears the bit, so "isVideo": null leaves the property null
          // instead of defaulting to false.
          isVideo = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isOrderable = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          mrp = nullableFloatAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sale_price = nullableFloatAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          price = nullableFloatAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          totalQuantity = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc07 is -1 with bits 3 through 9 cleared, meaning all seven defaulted keys were seen,
    // so the plain constructor can take the values as read.
    if (mask0 == 0xfffffc07.toInt()) {
      if (productId == null) throw
          Util.missingProperty("productId", "productId", reader)
      return Products(productCode, productId, imageUrl, isVideo, isOrderable, videoUrl, mrp,
          sale_price, price, totalQuantity)
    }
    // Some defaulted properties are absent: call the synthetic defaults constructor via
    // reflection with the mask of missing values.
    val localConstructor: Constructor<Products> = this.constructorRef ?:
        Products::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
        Float::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    if (productId == null) throw Util.missingProperty("productId", "productId", reader)
    // Example: JSON holding only productId 5 and mrp 10 clears only bit 6, so the constructor
    // supplies false, true, null, 0f, 0f and 0 for the others; the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(productCode, productId, imageUrl, isVideo, isOrderable,
        videoUrl, mrp, sale_price, price, totalQuantity, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Products?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is handed to the writer, nulls included; whether a null pair shows in the
    // output depends on the writer's null setting.
    writer.beginObject()
    writer.name("productCode")
    nullableStringAdapter.toJson(writer, value_.productCode)
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("isVideo")
    nullableBooleanAdapter.toJson(writer, value_.isVideo)
    writer.name("isOrderable")
    nullableBooleanAdapter.toJson(writer, value_.isOrderable)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.name("mrp")
    nullableFloatAdapter.toJson(writer, value_.mrp)
    // sale_price goes back out under salePrice, the same name fromJson reads.
    writer.name("salePrice")
    nullableFloatAdapter.toJson(writer, value_.sale_price)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value_.price)
    writer.name("totalQuantity")
    nullableIntAdapter.toJson(writer, value_.totalQuantity)
    writer.endObject()
  }
}
