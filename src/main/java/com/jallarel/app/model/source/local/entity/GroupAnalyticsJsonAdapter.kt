/*
 * Reads and writes GroupAnalytics as a JSON object with four numeric keys. One Int adapter serves
 * both counts and one Float adapter serves both times. fromJson records which keys arrived in a
 * bitmask. When all four arrive, it calls the constructor directly. Otherwise it reflectively
 * calls the constructor variant that takes the mask plus a marker, which applies the Kotlin
 * defaults for any missing keys. That constructor is looked up once and cached in a volatile
 * field.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupAnalyticsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupAnalytics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("catalogsAvailable", "responseTime",
      "dispatchTime", "ordersDelivered")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "catalogsAvailable")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "responseTime")

  /**
   * This is volatile so that a constructor cached by one thread is visible to other threads. A
   * race between threads at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GroupAnalytics>? = null

  override fun toJson(writer: JsonWriter, value_: GroupAnalytics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalogsAvailable")
    intAdapter.toJson(writer, value_.catalogsAvailable)
    writer.name("responseTime")
    floatAdapter.toJson(writer, value_.responseTime)
    writer.name("dispatchTime")
    floatAdapter.toJson(writer, value_.dispatchTime)
    writer.name("ordersDelivered")
    intAdapter.toJson(writer, value_.ordersDelivered)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GroupAnalytics").append(')')
    }

  override fun fromJson(reader: JsonReader): GroupAnalytics {
    // These starting values are placeholders. The defaults constructor ignores any parameter whose
    // mask bit is still set and substitutes the declared default instead.
    var catalogsAvailable: Int? = 0
    var responseTime: Float? = 0f
    var dispatchTime: Float? = 0f
    var ordersDelivered: Int? = 0
    // One bit per property; a bit is cleared once the JSON supplies that property
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          catalogsAvailable = intAdapter.fromJson(reader)
          if (catalogsAvailable == null) {
              throw Util.unexpectedNull("catalogsAvailable", "catalogsAvailable", reader)
          }
          mask = mask and 1.inv()
        }
        1 -> {
          responseTime = floatAdapter.fromJson(reader)
          if (responseTime == null) {
              throw Util.unexpectedNull("responseTime", "responseTime", reader)
          }
          mask = mask and 2.inv()
        }
        2 -> {
          dispatchTime = floatAdapter.fromJson(reader)
          if (dispatchTime == null) {
              throw Util.unexpectedNull("dispatchTime", "dispatchTime", reader)
          }
          mask = mask and 4.inv()
        }
        3 -> {
          ordersDelivered = intAdapter.fromJson(reader)
          if (ordersDelivered == null) {
              throw Util.unexpectedNull("ordersDelivered", "ordersDelivered", reader)
          }
          mask = mask and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 3 of -1 gives -16. For example, if only catalogsAvailable and
    // ordersDelivered are present, the mask is -10, so the reflective path runs.
    if (mask == -16) {
      // Every property was present, so the primary constructor can be used directly
      return GroupAnalytics(
          catalogsAvailable = catalogsAvailable as Int,
          responseTime = responseTime as Float,
          dispatchTime = dispatchTime as Float,
          ordersDelivered = ordersDelivered as Int
      )
    }
    // Missing properties fall back to their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<GroupAnalytics> = this.constructorRef
        ?: GroupAnalytics::class.java.getDeclaredConstructor(Int::class.java, Float::class.java,
            Float::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The arguments follow the declared property order, then the mask, then null for the marker
    // parameter.
    return localConstructor.newInstance(catalogsAvailable, responseTime, dispatchTime,
        ordersDelivered, mask, null)
  }
}
