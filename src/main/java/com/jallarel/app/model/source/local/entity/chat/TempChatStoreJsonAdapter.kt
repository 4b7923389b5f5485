/*
 * Converts TempChatStore to and from a JSON object keyed uid, name, message, dpUrl and
 * phoneNumber. toJson writes all five keys in that order and rejects a null object outright.
 * fromJson reads keys in any order by index into the option table, overwrites on duplicates and
 * skips unknown names. Only dpUrl may be null or missing; the other four must be present and
 * non-null.
 */
package com.jallarel.app.model.source.local.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi-generated JSON adapter for [TempChatStore].
 */
class TempChatStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TempChatStore>() {
  /**
   * Index order here is the branch order in fromJson: 0 is uid, 3 is dpUrl, 4 is phoneNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "name", "message", "dpUrl",
      "phoneNumber")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Only dpUrl uses this adapter, so it is the one field whose null neither toJson nor fromJson
   * rejects.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dpUrl")

  override fun toJson(writer: JsonWriter, value_: TempChatStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("dpUrl")
    nullableStringAdapter.toJson(writer, value_.dpUrl)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  /**
   * Capacity 35 equals the length of GeneratedJsonAdapter(TempChatStore): 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TempChatStore").append(')') }

  override fun fromJson(reader: JsonReader): TempChatStore {
    reader.beginObject()
    var uid: String? = null
    var name: String? = null
    var message: String? = null
    var dpUrl: String? = null
    var phoneNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for any of the four required keys throws unexpectedNull at once, before the
        // rest of the object is read.
        0 -> {
          // uid
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
              reader)
        }
        1 -> {
          // name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // message
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        3 -> {
          // dpUrl
          dpUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // phoneNumber
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "phoneNumber", "phoneNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key never seen stays null and throws missingProperty; for example,
    // {"uid":"a","name":"b","phoneNumber":"c"} fails on message.
    return TempChatStore(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        dpUrl = dpUrl,
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader)
    )
  }
}
