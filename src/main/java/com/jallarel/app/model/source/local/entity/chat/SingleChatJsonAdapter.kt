/*
 * Converts SingleChat to and from a JSON object keyed avatar, name, uid, phoneNumber, status and
 * type. toJson writes every key in that fixed order. fromJson accepts the keys in any order and
 * matches them by index against the shared option table. If a key repeats, the last value wins,
 * and unknown keys are skipped. Once the object closes, it builds SingleChat and throws if a
 * required key never appeared.
 */
package com.jallarel.app.model.source.local.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi-generated JSON adapter for [SingleChat].
 */
class SingleChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleChat>() {
  /**
   * Positions here must stay aligned with the when branches in fromJson: 0 is avatar, 5 is type,
   * and -1 means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "name", "uid",
      "phoneNumber", "status", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toJson(writer: JsonWriter, value_: SingleChat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(SingleChat): 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SingleChat").append(')') }

  override fun fromJson(reader: JsonReader): SingleChat {
    reader.beginObject()
    var avatar: String? = null
    var name: String? = null
    var uid: String? = null
    var phoneNumber: String? = null
    var status: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and an absent key both leave avatar null, so this field never
        // throws.
        0 -> {
          // avatar
          avatar = nullableStringAdapter.fromJson(reader)
        }
        // A required key present with JSON null fails here with unexpectedNull. This is distinct
        // from the missingProperty error raised after the loop when the key never appears.
        1 -> {
          // name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // uid
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
              reader)
        }
        3 -> {
          // phoneNumber
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "phoneNumber", "phoneNumber", reader)
        }
        4 -> {
          // status
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        5 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in written order, so the first absent required key is the one
    // reported; for example, an object lacking only uid throws missingProperty for uid.
    return SingleChat(
        avatar = avatar,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }
}
