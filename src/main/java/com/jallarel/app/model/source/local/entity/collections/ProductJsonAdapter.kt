/*
 * Converts Product to and from a flat JSON object with thirteen keys. fromJson reads keys in any
 * order, using non-null adapters for productId, price, imageUrl and cashbackPerOrder and nullable
 * ones for the rest. It also records in a bit mask which of five optional keys appeared. If all
 * five appeared, it calls the Product constructor directly. Otherwise it uses reflection to call
 * Kotlin's defaults constructor, passing the mask so that absent parameters take their declared
 * defaults. toJson writes every property under the same thirteen keys.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {
  /**
   * The position of each key in this list is the index selectName returns, and the when branches
   * in fromJson rely on that order; the JSON key salePrice maps to the property sale_price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId",
      "salePrice",
      "price",
      "productCode",
      "isOrderable",
      "suggestedCustomerPrice",
      "mrp",
      "imageUrl",
      "cashbackPerOrder",
      "isVideo",
      "isSelected",
      "videoUrl",
      "totalQuantity")

  /**
   * Shared by productId and cashbackPerOrder; a JSON null for either one throws.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "productId")

  /**
   * One nullable Float adapter serves salePrice, suggestedCustomerPrice and mrp, and it accepts
   * JSON null for each.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "sale_price")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "price")

  /**
   * Shared by productCode and videoUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "productCode")

  /**
   * Shared by isOrderable, isVideo and isSelected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isOrderable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imageUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "totalQuantity")

  @Volatile
  private var constructorRef: Constructor<Product>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Product)"

  override fun fromJson(reader: JsonReader): Product {
    var productId: Int? = null
    var salePrice: Float? = null
    var price: Float? = null
    var productCode: String? = null
    var isOrderable: Boolean? = null
    var suggestedCustomerPrice: Float? = null
    var mrp: Float? = null
    var imageUrl: String? = null
    var cashbackPerOrder: Int? = null
    var isVideo: Boolean? = null
    var isSelected: Boolean? = null
    var videoUrl: String? = null
    var totalQuantity: Int? = null
    // Starts with every bit set. Each optional key that is read clears the bit at its parameter
    // position in the Product constructor: isOrderable 4, isVideo 9, isSelected 10, videoUrl 11
    // and totalQuantity 12. A bit still set therefore means its key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Non-null properties throw as soon as the JSON holds null for them; a key that is merely
        // absent is caught after the loop as a missing property.
        0 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
        // Nullable keys without a mask bit accept JSON null, and if absent they stay null and are
        // passed to the constructor as null.
        1 -> salePrice = nullableFloatAdapter.fromJson(reader)
        2 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        3 -> productCode = nullableStringAdapter.fromJson(reader)
        4 -> {
          isOrderable = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 4 (0x10) marks isOrderable as present even when its value was null, so an
          // explicit null overrides the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> suggestedCustomerPrice = nullableFloatAdapter.fromJson(reader)
        6 -> mrp = nullableFloatAdapter.fromJson(reader)
        7 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        8 -> cashbackPerOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashbackPerOrder",
            "cashbackPerOrder", reader)
        9 -> {
          isVideo = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          totalQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested arrays or objects, so the reader
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe1ef is 0xffffffff with 0x10 and 0x1e00 cleared, that is, bits 4, 9, 10, 11 and 12.
    // The direct call therefore happens only when all five optional keys were read. If only
    // totalQuantity is missing, bit 12 stays set and the mask is 0xfffff1ef, which takes the
    // reflective path.
    return if (mask0 == 0xffffe1ef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Product(
          productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
          sale_price = salePrice,
          price = price ?: throw Util.missingProperty("price", "price", reader),
          productCode = productCode,
          isOrderable = isOrderable,
          suggestedCustomerPrice = suggestedCustomerPrice,
          mrp = mrp,
          imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          cashbackPerOrder = cashbackPerOrder ?: throw Util.missingProperty("cashbackPerOrder",
              "cashbackPerOrder", reader),
          isVideo = isVideo,
          isSelected = isSelected,
          videoUrl = videoUrl,
          totalQuantity = totalQuantity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Product::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Float::class.javaObjectType, Float::class.javaPrimitiveType, String::class.java,
              Boolean::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor so later parses skip the getDeclaredConstructor lookup; its
            // parameter list is Product's thirteen parameters followed by an Int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type.
            this.constructorRef = it
          }
      // Arguments follow constructor order, then mask0 so that Kotlin substitutes defaults for
      // bits still set, then null for the marker; required values are still checked here, so a
      // missing productId throws before the constructor is invoked.
      localConstructor.newInstance(
          productId ?: throw Util.missingProperty("productId", "productId", reader),
          salePrice,
          price ?: throw Util.missingProperty("price", "price", reader),
          productCode,
          isOrderable,
          suggestedCustomerPrice,
          mrp,
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          cashbackPerOrder ?: throw Util.missingProperty("cashbackPerOrder", "cashbackPerOrder",
              reader),
          isVideo,
          isSelected,
          videoUrl,
          totalQuantity,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all thirteen keys in the order of options. Null properties go to the nullable adapters,
   * which emit JSON null, and the writer's serializeNulls setting decides whether those keys
   * appear. A null Product is rejected unless this adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("salePrice")
    nullableFloatAdapter.toJson(writer, value_.sale_price)
    writer.name("price")
    floatAdapter.toJson(writer, value_.price)
    writer.name("productCode")
    nullableStringAdapter.toJson(writer, value_.productCode)
    writer.name("isOrderable")
    nullableBooleanAdapter.toJson(writer, value_.isOrderable)
    writer.name("suggestedCustomerPrice")
    nullableFloatAdapter.toJson(writer, value_.suggestedCustomerPrice)
    writer.name("mrp")
    nullableFloatAdapter.toJson(writer, value_.mrp)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("cashbackPerOrder")
    intAdapter.toJson(writer, value_.cashbackPerOrder)
    writer.name("isVideo")
    nullableBooleanAdapter.toJson(writer, value_.isVideo)
    writer.name("isSelected")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.name("totalQuantity")
    nullableIntAdapter.toJson(writer, value_.totalQuantity)
    writer.endObject()
  }
}
