/*
 * Converts BaseEntityWNull values to and from a JSON object with the keys error, statusCode,
 * message and data. The constructor takes the single type bound to T and builds one delegate
 * adapter per field. fromJson and toJson both send each field through these delegates, so the key
 * names, the options table, the when branches and the four adapters must be changed together.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class BaseEntityWNullJsonAdapter<T : Parcelable?>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseEntityWNull<T>>() {
	init {
		// Only one type argument is accepted, because types[0] alone drives the data adapter.
		require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
	}

	/**
	 * Key order fixes the indices that selectName returns: error is 0, statusCode 1, message 2 and
	 * data 3, matching the branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"error",
		"statusCode",
		"message",
		"data"
	)

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
		"error")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statusCode")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
		"message")

    /**
     * Built from types[0], so data is decoded as the concrete type bound to T.
     */
    private val nullableTParcelableAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "data")

    /**
     * The capacity of 37 is the exact result length: 21 characters of prefix, 15 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("BaseEntityWNull").append(')')
	}

    /**
     * Reads one object in whatever key order it arrives; a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BaseEntityWNull<T> {
		var error: Boolean? = null
		var statusCode: Int? = null
		var message: String? = null
		var data: T? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A present but null error, statusCode or message fails at once with
				// unexpectedNull, while an absent one fails after the loop with missingProperty.
				0 -> error = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("error", "error", reader)
				1 -> statusCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode", "statusCode", reader)
				2 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
				// data may be null or absent, and both cases leave it null.
				3 -> data = nullableTParcelableAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// data goes through an unchecked cast to T, so an absent or null data reaches the
		// constructor as null.
		return BaseEntityWNull<T>(
			error = error ?: throw missingProperty("error", "error", reader),
			statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode", reader),
			message = message ?: throw missingProperty("message", "message", reader),
			data = data as T
		)
	}

    override fun toJson(writer: JsonWriter, value_: BaseEntityWNull<T>?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in the same order as options, and data is named even when its value is
		// null.
		writer.beginObject()
		writer.name("error")
		booleanAdapter.toJson(writer, value_.error)
		writer.name("statusCode")
		intAdapter.toJson(writer, value_.statusCode)
		writer.name("message")
		stringAdapter.toJson(writer, value_.message)
		writer.name("data")
        nullableTParcelableAdapter.toJson(writer, value_.data)
        writer.endObject()
	}
}
