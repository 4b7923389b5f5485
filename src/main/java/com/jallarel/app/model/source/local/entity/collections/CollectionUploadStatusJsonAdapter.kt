/*
 * Converts CollectionUploadStatus to and from a JSON object with Moshi, mapping the key "value" to
 * status and "isPolicySelected" to the field of the same name. fromJson walks the object key by
 * key and keeps each flag in a nullable local, then builds the object after the closing brace.
 * toJson writes both keys in a fixed order through the same primitive boolean adapter.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.internal.Util

@Suppress(names = ["NullableBooleanElvis", "ReplaceCallWithBinaryOperator",
  "DEPRECATION", "RedundantExplicitType"])
public class CollectionUploadStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionUploadStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "isPolicySelected")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "status")

  public override fun toString(): String =
      "GeneratedJsonAdapter(CollectionUploadStatus)"

  public override fun fromJson(reader: JsonReader): CollectionUploadStatus {
    var status: Boolean? = null
    var isPolicySelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means "value" and 1 means
      // "isPolicySelected". An explicit JSON null for either key throws instead of falling back to
      // a default.
      when (reader.selectName(options)) {
        0 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "value",
            reader)
        1 -> isPolicySelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isPolicySelected", "isPolicySelected", reader)
        -1 -> {
          // An unknown key returns -1 and is left unread, so its name and its value must both be
          // skipped before hasNext runs again.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here; for example, {"value":
    // true} fails on isPolicySelected.
    return CollectionUploadStatus(
        status = status ?: throw Util.missingProperty("status", "value", reader),
        isPolicySelected = isPolicySelected ?: throw Util.missingProperty("isPolicySelected",
            "isPolicySelected", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CollectionUploadStatus?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value_.status)
    writer.name("isPolicySelected")
    booleanAdapter.toJson(writer, value_.isPolicySelected)
    writer.endObject()
  }
}
