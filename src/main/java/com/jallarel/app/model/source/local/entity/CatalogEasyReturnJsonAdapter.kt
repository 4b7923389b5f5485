/*
 * Converts CatalogEasyReturn to and from a JSON object with the keys easyReturnAmount and
 * easyReturnAvailable. fromJson collects each value into a nullable local, skips any other key and
 * then builds the object, throwing if either key is absent or null. toJson writes both keys in a
 * fixed order through int and boolean adapters obtained from Moshi.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class CatalogEasyReturnJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CatalogEasyReturn>() {
	private val options: JsonReader.Options = JsonReader.Options.of("easyReturnAmount", "easyReturnAvailable")

	/**
	 * The adapter is requested with the primitive int type to match the non-null Int property.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "easyReturnAmount")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), 
      "easyReturnAvailable")

	override fun toString(): String = buildString(39) {
			append("GeneratedJsonAdapter(").append("CatalogEasyReturn").append(')')
		}


	override fun fromJson(reader: JsonReader): CatalogEasyReturn {
		// Null locals mark keys not yet seen. For example, {"easyReturnAmount": 5} leaves
		// _easyReturnAvailable null, so construction throws missingProperty for
		// easyReturnAvailable.
		var _easyReturnAmount: Int? = null
		var _easyReturnAvailable: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> _easyReturnAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("easyReturnAmount",
						"easyReturnAmount", reader)

				1 -> _easyReturnAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("easyReturnAvailable",
						"easyReturnAvailable", reader)

				else -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CatalogEasyReturn(
			easyReturnAmount = _easyReturnAmount ?: throw missingProperty("easyReturnAmount", "easyReturnAmount",
					reader),
			easyReturnAvailable = _easyReturnAvailable ?: throw missingProperty("easyReturnAvailable",
					"easyReturnAvailable", reader)
		)
	}

	/**
	 * A null value throws instead of producing a JSON null, so callers must wrap this adapter with
	 * nullSafe for nullable output.
	 */
	override fun toJson(writer: JsonWriter, value: CatalogEasyReturn?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("easyReturnAmount")
		intAdapter.toJson(writer, value.easyReturnAmount)
		writer.name("easyReturnAvailable")
		booleanAdapter.toJson(writer, value.easyReturnAvailable)
		writer.endObject()
	}
}
