/*
 * Converts CollectionImage to and from a JSON object with Moshi, delegating each property to an
 * adapter obtained from the Moshi instance at construction. fromJson accepts the names in any
 * order and only builds the object after the whole object is read, so each of the six properties
 * must be present with a non-null value or it throws. toJson writes the same six names in a fixed
 * order. The resellerPrice property travels under the JSON name "price" in both directions.
 */
package com.jallarel.app.view.collectionUpload

import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.File
import kotlin.collections.emptySet

public class CollectionImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectionImage>() {
  /**
   * The position of each name here is the case number in fromJson's when, so reordering these
   * names changes which property receives each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file", "isUploadButton",
      "customerPrice", "price", "whatsAppPrice", "sizeInfo")

  private val fileAdapter: JsonAdapter<File> = moshi.adapter(File::class.java, emptySet(), "file")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isUploadButton")

  /**
   * One Int adapter serves all three prices.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "customerPrice")

  /**
   * The parameterized type makes map values decode through the SizeInfo adapter rather than as
   * plain JSON objects.
   */
  private val sizeInfoAdapter: JsonAdapter<HashMap<String, SizeInfo>> = moshi.adapter(Types.newParameterizedType(HashMap::class.java,
      String::class.java, SizeInfo::class.java), emptySet(), "sizeInfo")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CollectionImage").append(')') }

  override fun fromJson(reader: JsonReader): CollectionImage {
    var file_: File? = null
    var isUploadButton: Boolean? = null
    var customerPrice: Int? = null
    var resellerPrice: Int? = null
    var whatsAppPrice: Int? = null
    var sizeInfo: HashMap<String, SizeInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for an unknown name; a repeated name
      // overwrites the earlier value, so {"price": 3, "price": 5} leaves resellerPrice at 5.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, naming both the property and its JSON key.
        0 -> file_ = fileAdapter.fromJson(reader) ?: throw unexpectedNull("file_", "file", reader)
        1 -> isUploadButton = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isUploadButton",
            "isUploadButton", reader)
        2 -> customerPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("customerPrice",
            "customerPrice", reader)
        3 -> resellerPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("resellerPrice", "price", reader)
        4 -> whatsAppPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("whatsAppPrice",
            "whatsAppPrice", reader)
        5 -> sizeInfo = sizeInfoAdapter.fromJson(reader) ?: throw unexpectedNull("sizeInfo",
            "sizeInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only detected here, after the object ends, so an input lacking "sizeInfo" is
    // fully consumed and then fails with missingProperty.
    return CollectionImage(
        file = file_ ?: throw missingProperty("file_", "file", reader),
        isUploadButton = isUploadButton ?: throw missingProperty("isUploadButton", "isUploadButton",
            reader),
        customerPrice = customerPrice ?: throw missingProperty("customerPrice", "customerPrice",
            reader),
        resellerPrice = resellerPrice ?: throw missingProperty("resellerPrice", "price", reader),
        whatsAppPrice = whatsAppPrice ?: throw missingProperty("whatsAppPrice", "whatsAppPrice",
            reader),
        sizeInfo = sizeInfo ?: throw missingProperty("sizeInfo", "sizeInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CollectionImage?) {
    // This adapter never writes null itself; nullSafe() wraps it for that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    fileAdapter.toJson(writer, value_.file)
    writer.name("isUploadButton")
    booleanAdapter.toJson(writer, value_.isUploadButton)
    writer.name("customerPrice")
    intAdapter.toJson(writer, value_.customerPrice)
    // Written as "price" so fromJson's option index 3 maps it back into resellerPrice.
    writer.name("price")
    intAdapter.toJson(writer, value_.resellerPrice)
    writer.name("whatsAppPrice")
    intAdapter.toJson(writer, value_.whatsAppPrice)
    writer.name("sizeInfo")
    sizeInfoAdapter.toJson(writer, value_.sizeInfo)
    writer.endObject()
  }
}
