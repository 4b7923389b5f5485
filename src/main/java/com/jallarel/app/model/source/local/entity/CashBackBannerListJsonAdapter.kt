/*
 * Reads and writes CashBackBannerList as a JSON object with the single optional key
 * home_cashback_url. Unknown keys are skipped on reading. A missing key and a JSON null both give
 * a null url instead of an error.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class CashBackBannerListJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CashBackBannerList>() {
	private val options: JsonReader.Options = JsonReader.Options.of("home_cashback_url")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "home_cashback_url")

	override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("CashBackBannerList").append(')')
		}


	override fun fromJson(reader: JsonReader): CashBackBannerList {
		var _home_cashback_url: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// There is no null check here, because the nullable adapter passes a JSON null
				// through as null.
				0 -> _home_cashback_url = nullableStringAdapter.fromJson(reader)

				else -> {
					// skipName and then skipValue discard the key and its whole value, including
					// nested objects, so extra server fields do not break parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CashBackBannerList(
			home_cashback_url = _home_cashback_url
		)
	}

	override fun toJson(writer: JsonWriter, value: CashBackBannerList?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("home_cashback_url")
		nullableStringAdapter.toJson(writer, value.home_cashback_url)
		writer.endObject()
	}
}
