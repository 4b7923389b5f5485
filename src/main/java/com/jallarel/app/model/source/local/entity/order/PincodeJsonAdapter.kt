/*
 * Converts Pincode to and from JSON with Moshi. Message and Status go through a nullable string
 * adapter, and PostOffice through a list adapter built for List<PostOffice>. fromJson marks the
 * fields it sees in a bit mask and uses it to choose between the plain constructor and a cached
 * reflective defaults constructor. toJson writes the three keys in order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PincodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pincode>() {
  private val `options`: Options = Options.of("Message", "Status", "PostOffice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val listOfPostOfficeAdapter: JsonAdapter<List<PostOffice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostOffice::class.java), emptySet(),
      "postOffice")

  @Volatile
  private var constructorRef: Constructor<Pincode>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Pincode").append(')')
    }

  override fun fromJson(reader: JsonReader): Pincode {
    var message: String? = null
    var status: String? = null
    var postOffice: List<PostOffice>? = null
    // Bits 0, 1 and 2 are cleared for Message, Status and PostOffice. All three fields have
    // defaults, so the mask alone decides which constructor runs.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          postOffice = listOfPostOfficeAdapter.fromJson(reader)
          // A present but null PostOffice is rejected, so bit 2 is cleared only for a real list,
          // and the cast in the direct path never meets null.
          if (postOffice == null) {
            throw Util.unexpectedNull("postOffice", "PostOffice", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys appeared. If only PostOffice is missing, the mask is
    // 0xfffffffc, so the defaults constructor runs with postOffice null and bit 2 set, and the
    // field becomes an empty list.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Pincode(
        message = message,
        status = status,
        postOffice = postOffice as List<PostOffice>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Pincode> = this.constructorRef ?:
          Pincode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
        message,
        status,
        postOffice,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Pincode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("Status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("PostOffice")
    listOfPostOfficeAdapter.toJson(writer, value_.postOffice)
    writer.endObject()
  }
}
