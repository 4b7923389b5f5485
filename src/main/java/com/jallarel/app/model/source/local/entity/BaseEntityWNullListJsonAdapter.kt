/*
 * Converts BaseEntityWNullList values to and from a JSON object with the keys error, statusCode,
 * message and data. The constructor takes the single item type bound to T and wraps it as List of
 * that type for the data adapter. Both directions route every field through one delegate adapter
 * each, so the keys, options, when branches and adapters must stay in step.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

@OptIn(ExperimentalStdlibApi::class)
class BaseEntityWNullListJsonAdapter<T : Parcelable>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseEntityWNullList<T>>() {
	init {
		// Exactly one type argument is required, because types[0] is the element type of the data
		// list.
		require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
	}

	/**
	 * The position of each key is the index that selectName returns: error 0, statusCode 1,
	 * message 2 and data 3.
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
	 * newParameterizedType builds List<types[0]>, so each element of data is decoded with the
	 * adapter for T. The cast is unchecked because Moshi returns the adapter typed from that
	 * runtime Type.
	 */
	@Suppress("UNCHECKED_CAST")
	private val nullableListOfTParcelableAdapter: JsonAdapter<List<T>?> =
            moshi.adapter<List<T>?>(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data") as JsonAdapter<List<T>?>

	/**
	 * The capacity of 41 equals the result length: 21 for the prefix, 19 for the class name and 1
	 * for the parenthesis.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("BaseEntityWNullList").append(')')
	}

    /**
     * Keys missing from options are skipped. When a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): BaseEntityWNullList<T> {
		var error: Boolean? = null
		var statusCode: Int? = null
		var message: String? = null
		var data: List<T>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A null value for error, statusCode or message throws unexpectedNull immediately;
				// a missing key is caught only after endObject by missingProperty.
				0 -> error = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("error", "error", reader)
				1 -> statusCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode", "statusCode", reader)
				2 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
				// A null or absent data list stays null rather than becoming an empty list.
				3 -> data = nullableListOfTParcelableAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return BaseEntityWNullList<T>(
			error = error ?: throw missingProperty("error", "error", reader),
			statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode", reader),
			message = message ?: throw missingProperty("message", "message", reader),
			data = data
		)
	}

    /**
     * Writes the keys in options order. A null value_ throws, and only a nullSafe wrapper lets
     * null be written.
     */
    override fun toJson(writer: JsonWriter, value_: BaseEntityWNullList<T>?) {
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
        nullableListOfTParcelableAdapter.toJson(writer, value_.data)
        writer.endObject()
	}
}
