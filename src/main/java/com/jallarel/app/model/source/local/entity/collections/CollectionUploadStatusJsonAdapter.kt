package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonReader

import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2

import s8.f_2

@Suppress(names = ["NullableBooleanElvis", "ReplaceCallWithBinaryOperator",
  "DEPRECATION", "RedundantExplicitType"])
public class CollectionUploadStatusJsonAdapter(
    moshi: G_2
) : r_2<CollectionUploadStatus>() {
  /**
   * Positions in this list are the branch numbers in fromJson: "value" is 0, "isPolicySelected" is
   * 1. Reordering one means reordering the other.
   */
  private val options: u_2 = u_2.a("value", "isPolicySelected")

  private val booleanAdapter: r_2<Boolean> =
      moshi.c(Boolean::class.javaPrimitiveType, emptySet(), "status")

  public override fun toString(): String =
      "GeneratedJsonAdapter(CollectionUploadStatus)"

  public override fun fromJson(reader: JsonReader): CollectionUploadStatus {
    var status: Boolean? = null
    var isPolicySelected: Boolean? = null
    reader.d()
    while (reader.z()) {
      when (reader.m0(options)) {
        // A null result throws at once, naming the property and its JSON key. An absent key is
        // caught after the loop.
        0 -> status = booleanAdapter.fromJson(reader) ?: throw f_2.m("status", "value",
            reader)
        1 -> isPolicySelected = booleanAdapter.fromJson(reader) ?: throw f_2.m(
            "isPolicySelected", "isPolicySelected", reader)
        -1 -> {
          reader.o0()
          reader.p0()
        }
      }
    }
    reader.m()
    // Both fields are required. If a key never appeared, its local is still null and this throws.
    return CollectionUploadStatus(
        status = status ?: throw f_2.g("status", "value", reader),
        isPolicySelected = isPolicySelected ?: throw f_2.g("isPolicySelected",
            "isPolicySelected", reader)
    )
  }

  /**
   * Keys are written under the same names that options reads, so output parses back with this
   * adapter.
   */
  public override fun toJson(writer: B_2, value_: CollectionUploadStatus?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.A("value")
    booleanAdapter.toJson(writer, value_.status)
    writer.A("isPolicySelected")
    booleanAdapter.toJson(writer, value_.isPolicySelected)
    writer.y()
  }
}
