/*
 * Converts BhimUPI to and from a JSON object with one string key, bhimUPI. fromJson accepts extra
 * keys by skipping them but needs bhimUPI present and non-null. toJson writes only that key.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BhimUPIJsonAdapter(moshi: Moshi) : JsonAdapter<BhimUPI>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"bhimUPI"
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
		"bhimUPI")

	/**
	 * The capacity of 29 is the exact result length: 21 plus 7 plus 1.
	 */
	override fun toString(): String = buildString(29) {
		append("GeneratedJsonAdapter(").append("BhimUPI").append(')')
	}

	override fun fromJson(reader: JsonReader): BhimUPI {
		var bhimUPI: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A null value throws unexpectedNull here; if the key never appears,
				// missingProperty throws after endObject.
				0 -> bhimUPI = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bhimUPI", "bhimUPI", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return BhimUPI(
			bhimUPI = bhimUPI ?: throw missingProperty("bhimUPI", "bhimUPI", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: BhimUPI?) {
		// A null value_ is rejected, and only a nullSafe wrapper allows writing null.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("bhimUPI")
		stringAdapter.toJson(writer, value_.bhimUPI)
		writer.endObject()
	}
}
