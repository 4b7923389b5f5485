/*
 * Reads and writes CatalogWPos as a JSON object, handing the nested catalog to whatever adapter
 * Moshi supplies for Catalog and the position to the primitive int adapter. fromJson matches keys
 * by their index in options, skips unknown keys, and needs both keys present and non-null. toJson
 * always writes catalog first, then position.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogWPosJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CatalogWPos>() {
  private val options: JsonReader.Options = JsonReader.Options.of("catalog", "position")

  private val catalogAdapter: JsonAdapter<Catalog> = moshi.adapter(Catalog::class.java, emptySet(),
      "catalog")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "position")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CatalogWPos").append(')') 
  }

  public override fun fromJson(reader: JsonReader): CatalogWPos {
    var catalog_ : Catalog? = null
    var position_ : Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key fails at once with unexpectedNull, not later as a
        // missing key.
        0 -> catalog_ = catalogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalog", "catalog", reader)
        1 -> position_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after endObject; a key that never appeared fails here with missingProperty.
    return CatalogWPos(
        catalog = catalog_ ?: throw Util.missingProperty("catalog", "catalog", reader),
        position = position_ ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CatalogWPos?) {
    if (value_ == null) {
      // A null value is rejected; callers writing nullable values must wrap this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalog")
    catalogAdapter.toJson(writer, value_.catalog)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
