/*
 * Converts GroupPolicy values to and from JSON objects using Moshi's streaming reader and writer.
 * fromJson walks the object's keys once, matching each against the options list by index and
 * passing its value to an Int, Byte or Boolean adapter obtained from the Moshi instance at
 * construction. Results collect in nullable locals, are checked for presence only after the object
 * closes, and then go to the GroupPolicy constructor. toJson writes the same five keys in a fixed
 * order, and every field is required and non-null in both directions.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<GroupPolicy>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order: 0 is groupId and 4 is allowResellMeToHandle, and reordering
   * names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "codPolicy",
      "returnPolicy", "highValueReseller", "allowResellMeToHandle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "groupId")

  /**
   * Shared by codPolicy and returnPolicy; the name argument refers only to the first of them, as
   * with the other two adapters.
   */
  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter<Byte>(Byte::class.java, emptySet(),
      "codPolicy")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "highValueReseller")

  override fun fromJson(reader: JsonReader): GroupPolicy {
    // Locals start null so that after the loop a null means the key never appeared; a key seen
    // twice keeps the last value read.
    var groupId: Int? = null
    var codPolicy: Byte? = null
    var returnPolicy: Byte? = null
    var highValueReseller: Boolean? = null
    var allowResellMeToHandle: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // groupId => groupId
          val value = intAdapter.fromJson(reader)
          if (value != null) {
            groupId = value
          } else {
            // An explicit JSON null is rejected here, separately from an absent key, which is only
            // caught after the object ends.
            throw Util.unexpectedNull("groupId", "groupId", reader)
          }
        }
        1 -> {
          // codPolicy => codPolicy
          val value = byteAdapter.fromJson(reader)
          if (value != null) {
            codPolicy = value
          } else {
            throw Util.unexpectedNull("codPolicy", "codPolicy", reader)
          }
        }
        2 -> {
          // returnPolicy => returnPolicy
          val value = byteAdapter.fromJson(reader)
          if (value != null) {
            returnPolicy = value
          } else {
            throw Util.unexpectedNull("returnPolicy", "returnPolicy", reader)
          }
        }
        3 -> {
          // highValueReseller => highValueReseller
          val value = booleanAdapter.fromJson(reader)
          if (value != null) {
            highValueReseller = value
          } else {
            throw Util.unexpectedNull("highValueReseller", "highValueReseller", reader)
          }
        }
        4 -> {
          // allowResellMeToHandle => allowResellMeToHandle
          val value = booleanAdapter.fromJson(reader)
          if (value != null) {
            allowResellMeToHandle = value
          } else {
            throw Util.unexpectedNull("allowResellMeToHandle", "allowResellMeToHandle", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject, so a missing key fails with the whole object
    // already consumed; for example {"groupId":3} passes this line and throws at codPolicy on the
    // next one.
    val localGroupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader)
    val localCodPolicy = codPolicy ?: throw Util.missingProperty("codPolicy", "codPolicy", reader)
    val localReturnPolicy = returnPolicy ?: throw Util.missingProperty("returnPolicy", "returnPolicy", reader)
    val localHighValueReseller = highValueReseller ?: throw Util.missingProperty("highValueReseller", "highValueReseller", reader)
    val localAllowResellMeToHandle = allowResellMeToHandle ?: throw Util.missingProperty("allowResellMeToHandle", "allowResellMeToHandle", reader)
    return GroupPolicy(
        groupId = localGroupId,
        codPolicy = localCodPolicy,
        returnPolicy = localReturnPolicy,
        highValueReseller = localHighValueReseller,
        allowResellMeToHandle = localAllowResellMeToHandle
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupPolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order with the same names as the options list, so the
    // output parses back through fromJson.
    writer.beginObject()
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("codPolicy")
    byteAdapter.toJson(writer, value_.codPolicy)
    writer.name("returnPolicy")
    byteAdapter.toJson(writer, value_.returnPolicy)
    writer.name("highValueReseller")
    booleanAdapter.toJson(writer, value_.highValueReseller)
    writer.name("allowResellMeToHandle")
    booleanAdapter.toJson(writer, value_.allowResellMeToHandle)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GroupPolicy)"
}
