/*
 * Reads and writes the BaseEntity JSON object with Moshi for one concrete payload type T. The
 * constructor receives T's runtime type in types and builds a delegate for it, alongside fixed
 * delegates for the Boolean, Int and String fields. fromJson collects the four keys in any order,
 * skipping unknown ones, and fails if any is null or absent. toJson writes them back in a fixed
 * order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseEntityJsonAdapter<T : Parcelable>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<BaseEntity<T>>() {
    init {
        // Moshi passes one Type per type parameter; BaseEntity has only T, so any other count
        // means the adapter was requested for the wrong type.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("error", "statusCode",
      "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * The data delegate is whatever Moshi resolves for types[0], so payload parsing follows that
     * type's own adapter.
     */
    private val tParcelableAdapter: JsonAdapter<T> = moshi.adapter(types[0],
        emptySet(), "data")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BaseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseEntity<T> {
        var error: Boolean? = null
        var statusCode: Int? = null
        var message: String? = null
        var _data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 error, 1 statusCode, 2 message, 3 data, and -1
            // for any other key.
            when (reader.selectName(options)) {
                0 -> error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                    "error", reader)
                1 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                    "statusCode", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                // A JSON null for data is rejected here, so the result never carries a null
                // payload even though BaseEntity's bound permits one.
                3 -> _data = tParcelableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only now, after the whole object is consumed; the arguments
        // are checked in order, so a missing error is reported before a missing message.
        return BaseEntity(
            error = error ?: throw Util.missingProperty("error", "error", reader),
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = _data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseEntity<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        booleanAdapter.toJson(writer, value_.error)
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        tParcelableAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
