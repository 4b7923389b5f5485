/*
 * Converts CatalogAction objects to and from JSON objects with seven keys, sharing one Moshi
 * adapter per value type across all fields. fromJson matches each key by its position in options,
 * rejects explicit nulls, skips unknown keys, and records in a bit mask whether id was seen; id is
 * the only property whose absence does not throw. With id present it calls the constructor
 * directly; otherwise it calls the Kotlin defaults constructor reflectively and caches that
 * constructor in constructorRef for later calls. toJson writes the same seven keys in a fixed
 * order, so its output reads back through fromJson.
 */
package com.jallarel.app.model.source.local.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [CatalogAction].
 */
class CatalogActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CatalogAction>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson; the key for catalog_id
   * is catalogId, unlike the snake_case of the other keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_synced", "catalogId",
      "action_type", "group_id", "update_date", "synced_time")

  /**
   * The same int adapter also reads and writes catalogId, action_type and group_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "is_synced")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "update_date")

  /**
   * Filled on the first fromJson call that lacks id; concurrent first calls may each look the
   * constructor up, and whichever result is stored last is reused.
   */
  @Volatile
  private var constructorRef: Constructor<CatalogAction>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CatalogAction").append(')')
  }

  override fun fromJson(reader: JsonReader): CatalogAction {
    // Starts at 0 rather than null so the reflective call below can pass it; the defaults
    // constructor then ignores it because bit 0 of mask0 stays set.
    var id: Int? = 0

    var is_synced: Boolean? = null

    var catalog_id: Int? = null

    var action_type: Int? = null

    var group_id: Int? = null

    var update_date: String? = null

    var synced_time: String? = null

    // All bits set means every defaulted parameter still takes its default; bit 0 belongs to id.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null id throws here, whereas an absent id falls back to its default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          is_synced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_synced",
              "is_synced", reader)
        }
        2 -> {
          catalog_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalog_id",
              "catalogId", reader)
        }
        3 -> {
          action_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action_type",
              "action_type", reader)
        }
        4 -> {
          group_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_id",
              "group_id", reader)
        }
        5 -> {
          update_date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("update_date",
              "update_date", reader)
        }
        6 -> {
          synced_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("synced_time",
              "synced_time", reader)
        }
      }
    }
    reader.endObject()
    // Example: a JSON object with an id clears bit 0 of -1, giving -2, which is 0xfffffffe, so
    // id!! cannot fail here; without id mask0 stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CatalogAction(
          id = id!!,
          is_synced = is_synced ?: throw Util.missingProperty("is_synced", "is_synced", reader),
          catalog_id = catalog_id ?: throw Util.missingProperty("catalog_id", "catalogId", reader),
          action_type = action_type ?: throw Util.missingProperty("action_type", "action_type",
              reader),
          group_id = group_id ?: throw Util.missingProperty("group_id", "group_id", reader),
          update_date = update_date ?: throw Util.missingProperty("update_date", "update_date",
              reader),
          synced_time = synced_time ?: throw Util.missingProperty("synced_time", "synced_time",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CatalogAction> = this.constructorRef ?:
          CatalogAction::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Arguments follow the constructor's parameter order, then mask0 to select defaults and null
      // for the marker parameter; the other six properties still throw when absent.
      return localConstructor.newInstance(
          id,
          is_synced ?: throw Util.missingProperty("is_synced", "is_synced", reader),
          catalog_id ?: throw Util.missingProperty("catalog_id", "catalogId", reader),
          action_type ?: throw Util.missingProperty("action_type", "action_type", reader),
          group_id ?: throw Util.missingProperty("group_id", "group_id", reader),
          update_date ?: throw Util.missingProperty("update_date", "update_date", reader),
          synced_time ?: throw Util.missingProperty("synced_time", "synced_time", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CatalogAction?) {
    if (value_ == null) {
      // Nulls are refused here; callers that may hold null wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_synced")
    booleanAdapter.toJson(writer, value_.is_synced)
    // Writes catalogId, the key fromJson reads for catalog_id.
    writer.name("catalogId")
    intAdapter.toJson(writer, value_.catalog_id)
    writer.name("action_type")
    intAdapter.toJson(writer, value_.action_type)
    writer.name("group_id")
    intAdapter.toJson(writer, value_.group_id)
    writer.name("update_date")
    stringAdapter.toJson(writer, value_.update_date)
    writer.name("synced_time")
    stringAdapter.toJson(writer, value_.synced_time)
    writer.endObject()
  }
}
