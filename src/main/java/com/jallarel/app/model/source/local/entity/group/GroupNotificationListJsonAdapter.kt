/*
 * Converts GroupNotificationList to and from a JSON object with nine named fields. fromJson walks
 * the object once, matches each key against options and collects the values in local variables. A
 * bit mask records whether phoneNumber, the only property with a default, was present. The object
 * is then built either directly or through the Kotlin defaults constructor, which is found by
 * reflection and cached in constructorRef, and toJson writes the fields back in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GroupNotificationListJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupNotificationList>() {
  /**
   * The key order here fixes the indices that selectName returns, and the when branches in
   * fromJson match on those numbers, so a new key must be appended along with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderImageUrl", "phoneNumber",
      "resellerName", "notificationTime", "dpUrl", "catalogImageUrl", "idValue", "tag",
      "notificationType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderImageUrl")

  /**
   * Uses the primitive int type, so idValue is read and written as a plain JSON number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "idValue")

  @Volatile
  private var constructorRef: Constructor<GroupNotificationList>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GroupNotificationList").append(')')
  }

  override fun fromJson(reader: JsonReader): GroupNotificationList {
    var orderImageUrl: String? = null
    var phoneNumber: String? = null
    var resellerName: String? = null
    var notificationTime: String? = null
    var dpUrl: String? = null
    var catalogImageUrl: String? = null
    var idValue: Int? = null
    var tag: String? = null
    var notificationType: String? = null
    // Starts with every bit set, where a set bit marks a defaulted parameter as absent; only bit
    // 1, for phoneNumber, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys (-1) are skipped together with their values. A key that repeats overwrites
      // the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any field throws at once rather than at the missing-property check,
        // since none of the properties is nullable.
        0 -> orderImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "orderImageUrl", "orderImageUrl", reader)
        1 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
          // Clear bit 1 of the mask: phoneNumber, which has a default, was present
          mask0 = mask0 and -3
        }
        2 -> resellerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "resellerName", "resellerName", reader)
        3 -> notificationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "notificationTime", "notificationTime", reader)
        4 -> dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "dpUrl",
            reader)
        5 -> catalogImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "catalogImageUrl", "catalogImageUrl", reader)
        6 -> idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idValue", "idValue",
            reader)
        7 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        8 -> notificationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "notificationType", "notificationType", reader)
      }
    }
    reader.endObject()
    // Example: with phoneNumber present, mask0 is -1 and -3, which is -3, so the plain constructor
    // runs. With phoneNumber absent, mask0 stays -1, and the set bit 1 tells the defaults
    // constructor to substitute the empty string.
    if (mask0 == -3) {
      // All parameters with defaults are set, invoke the constructor directly
      return GroupNotificationList(
        orderImageUrl = orderImageUrl ?: throw Util.missingProperty("orderImageUrl",
            "orderImageUrl", reader),
        phoneNumber = phoneNumber as String,
        resellerName = resellerName ?: throw Util.missingProperty("resellerName", "resellerName",
            reader),
        notificationTime = notificationTime ?: throw Util.missingProperty("notificationTime",
            "notificationTime", reader),
        dpUrl = dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
        catalogImageUrl = catalogImageUrl ?: throw Util.missingProperty("catalogImageUrl",
            "catalogImageUrl", reader),
        idValue = idValue ?: throw Util.missingProperty("idValue", "idValue", reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        notificationType = notificationType ?: throw Util.missingProperty("notificationType",
            "notificationType", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor *if* any parameter with a default
      // was absent
      val localConstructor: Constructor<GroupNotificationList> = this.constructorRef ?:
          GroupNotificationList::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared order, then the mask and a null marker. phoneNumber is
      // passed as null here, and the set bit makes the constructor ignore it. Missing required
      // fields still throw while the arguments are evaluated, before the call.
      return localConstructor.newInstance(
          orderImageUrl ?: throw Util.missingProperty("orderImageUrl", "orderImageUrl", reader),
          phoneNumber,
          resellerName ?: throw Util.missingProperty("resellerName", "resellerName", reader),
          notificationTime ?: throw Util.missingProperty("notificationTime", "notificationTime",
              reader),
          dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
          catalogImageUrl ?: throw Util.missingProperty("catalogImageUrl", "catalogImageUrl",
              reader),
          idValue ?: throw Util.missingProperty("idValue", "idValue", reader),
          tag ?: throw Util.missingProperty("tag", "tag", reader),
          notificationType ?: throw Util.missingProperty("notificationType", "notificationType",
              reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, phoneNumber included even when it is empty, so output read back by
   * fromJson always takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: GroupNotificationList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderImageUrl")
    stringAdapter.toJson(writer, value_.orderImageUrl)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("resellerName")
    stringAdapter.toJson(writer, value_.resellerName)
    writer.name("notificationTime")
    stringAdapter.toJson(writer, value_.notificationTime)
    writer.name("dpUrl")
    stringAdapter.toJson(writer, value_.dpUrl)
    writer.name("catalogImageUrl")
    stringAdapter.toJson(writer, value_.catalogImageUrl)
    writer.name("idValue")
    intAdapter.toJson(writer, value_.idValue)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("notificationType")
    stringAdapter.toJson(writer, value_.notificationType)
    writer.endObject()
  }
}
