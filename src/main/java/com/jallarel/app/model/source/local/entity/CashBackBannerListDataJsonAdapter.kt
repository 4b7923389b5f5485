/*
 * Converts CashBackBannerListData to and from a JSON object with one required field,
 * bannerListData. fromJson scans the object's keys, hands the matching array to a list adapter
 * obtained from Moshi, and skips every other key. toJson writes that single key back through the
 * same list adapter.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class CashBackBannerListDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CashBackBannerListData>() {
	private val options: JsonReader.Options = JsonReader.Options.of("bannerListData")

	/**
	 * Moshi resolves the element adapter for CashBackBannerList when this adapter is built, so
	 * that adapter's rules apply to each banner in the list.
	 */
	private val listOfCashBackBannerListAdapter: JsonAdapter<List<CashBackBannerList>> =
		moshi.adapter(newParameterizedType(List::class.java, CashBackBannerList::class.java), emptySet(), "bannerListData")

	override fun toString(): String = buildString(44) {
			append("GeneratedJsonAdapter(").append("CashBackBannerListData").append(')')
		}


	override fun fromJson(reader: JsonReader): CashBackBannerListData {
		var _bannerListData: List<CashBackBannerList>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null throws here, while an absent key is caught after the loop
				// by missingProperty.
				0 -> _bannerListData = listOfCashBackBannerListAdapter.fromJson(reader) ?: throw unexpectedNull("bannerListData",
						"bannerListData", reader)

				else -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CashBackBannerListData(
			bannerListData = _bannerListData ?: throw missingProperty("bannerListData", "bannerListData", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: CashBackBannerListData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("bannerListData")
		listOfCashBackBannerListAdapter.toJson(writer, value.bannerListData)
		writer.endObject()
	}
}
