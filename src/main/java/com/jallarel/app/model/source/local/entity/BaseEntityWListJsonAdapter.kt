/*
 * Reads and writes BaseEntityWList JSON with Moshi for one concrete item type T. The constructor
 * checks that it was given exactly one type argument, then builds a List<T> delegate from it plus
 * fixed Boolean, Int and String delegates. fromJson gathers the four keys in any order and skips
 * unknown ones. It rejects a null value at once and a missing key only after the object closes.
 * toJson writes the keys back in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseEntityWListJsonAdapter<T : Parcelable>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<BaseEntityWList<T>>() {
    init {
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
     * newParameterizedType builds the List<T> type at runtime from types[0], so Moshi's collection
     * adapter parses the array and hands each element to T's adapter.
     */
    private val listOfTParcelableAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
            emptySet(), "data")

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(BaseEntityWList)": 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BaseEntityWList").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseEntityWList<T> {
        var error: Boolean? = null
        var statusCode: Int? = null
        var message: String? = null
        var _data: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                    "error", reader)
                1 -> statusCode = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("statusCode", "statusCode", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                // An empty JSON array yields an empty list and passes; only a JSON null for data
                // throws.
                3 -> _data = listOfTParcelableAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws only if its key never appeared; the arguments are checked in order, so
        // with both error and message absent, error is the one reported.
        return BaseEntityWList(
            error = error ?: throw Util.missingProperty("error", "error", reader),
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = _data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseEntityWList<T>?) {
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
        // The list delegate writes a JSON array, with each item serialized by the adapter Moshi
        // resolved for T.
        listOfTParcelableAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
