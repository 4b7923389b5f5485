/*
 * Reads and writes CatalogsSuggested objects as JSON through Moshi. fromJson walks the keys, sends
 * each value to one of three shared delegate adapters, and records in a bit mask whether
 * firstOrder was present. toJson writes all seven keys back in a fixed order. When firstOrder is
 * absent, the object is built through a reflectively found constructor that is looked up once and
 * kept in constructorRef.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogsSuggestedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CatalogsSuggested>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson, with catalogId at 0 and prepaidDiscount at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("catalogId", "imageUrl",
      "catalogName", "startingPrice", "mrp", "firstOrder", "prepaidDiscount")

  /**
   * One instance serves catalogId, mrp, firstOrder and prepaidDiscount alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "catalogId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "startingPrice")

  @Volatile
  private var constructorRef: Constructor<CatalogsSuggested>? = null

  /**
   * Capacity 39 is the exact length of the text built.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CatalogsSuggested").append(')')
  }

  /**
   * A repeated key overwrites the earlier value. A JSON null for a non-null property throws at
   * once, while a missing required key throws only after the whole object is read.
   */
  override fun fromJson(reader: JsonReader): CatalogsSuggested {
    var catalogId: Int? = null
    var imageUrl: String? = null
    var catalogName: String? = null
    var startingPrice: Float? = null
    var mrp: Int? = null
    // The 0 is only filler for the reflective call, because bit 5 of mask0 decides whether this
    // value is used.
    var firstOrder: Int? = 0
    var prepaidDiscount: Int? = null
    // Bit 5 marks firstOrder, and all bits start set, meaning its default is still wanted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> catalogId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogId",
            "catalogId", reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> catalogName = nullableStringAdapter.fromJson(reader)
        3 -> startingPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingPrice", "startingPrice", reader)
        4 -> mrp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mrp", "mrp", reader)
        5 -> {
          firstOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstOrder",
              "firstOrder", reader)
          // Clear the default bit of firstOrder (parameter 5)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> prepaidDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepaidDiscount", "prepaidDiscount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with firstOrder present, mask0 becomes -1 with bit 5 cleared, which is -33 and
    // equals the inverse of 32, so this branch runs. Without it, mask0 stays -1 and the reflective
    // path runs.
    if (mask0 == (1 shl 5).inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CatalogsSuggested(
          catalogId = catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
          imageUrl = imageUrl,
          catalogName = catalogName,
          startingPrice = startingPrice ?: throw Util.missingProperty("startingPrice",
              "startingPrice", reader),
          mrp = mrp ?: throw Util.missingProperty("mrp", "mrp", reader),
          firstOrder = firstOrder as Int,
          prepaidDiscount = prepaidDiscount ?: throw Util.missingProperty("prepaidDiscount",
              "prepaidDiscount", reader)
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CatalogsSuggested> = this.constructorRef
          ?: CatalogsSuggested::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Float::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 follows the seven values so that every parameter whose bit is still set takes its
      // declared default.
      return localConstructor.newInstance(
          catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
          imageUrl,
          catalogName,
          startingPrice ?: throw Util.missingProperty("startingPrice", "startingPrice", reader),
          mrp ?: throw Util.missingProperty("mrp", "mrp", reader),
          firstOrder,
          prepaidDiscount ?: throw Util.missingProperty("prepaidDiscount", "prepaidDiscount",
              reader),
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  /**
   * Emits the names in the same order as the options list and hands a null imageUrl or catalogName
   * to the nullable adapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: CatalogsSuggested?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalogId")
    intAdapter.toJson(writer, value_.catalogId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("catalogName")
    nullableStringAdapter.toJson(writer, value_.catalogName)
    writer.name("startingPrice")
    floatAdapter.toJson(writer, value_.startingPrice)
    writer.name("mrp")
    intAdapter.toJson(writer, value_.mrp)
    writer.name("firstOrder")
    intAdapter.toJson(writer, value_.firstOrder)
    writer.name("prepaidDiscount")
    intAdapter.toJson(writer, value_.prepaidDiscount)
    writer.endObject()
  }
}
