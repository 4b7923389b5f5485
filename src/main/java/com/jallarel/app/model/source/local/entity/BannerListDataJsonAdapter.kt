/*
 * Converts BannerListData to and from JSON with the keys bannerListData and home_cashback_url. The
 * list goes through a parameterized List adapter, which hands each element to the BannerList
 * adapter from the same Moshi instance. The URL goes through a nullable String adapter. Only the
 * list is mandatory when reading.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BannerListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerListData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bannerListData",
            "home_cashback_url")

    private val listOfBannerListAdapter: JsonAdapter<List<BannerList>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BannerList::class.java),
            emptySet(), "bannerListData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "home_cashback_url")

    public override fun fromJson(reader: JsonReader): BannerListData {
        var bannerListData: List<BannerList>? = null
        var home_cashback_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list throws here, while an empty array is accepted as an empty list.
                0 -> bannerListData = listOfBannerListAdapter.fromJson(reader) ?: throw
                        unexpectedNull("bannerListData", "bannerListData", reader)
                // There is no null check here: an explicit null and an absent key both leave the
                // URL null.
                1 -> home_cashback_url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerListData(
            bannerListData = bannerListData ?: throw missingProperty("bannerListData",
                    "bannerListData", reader),
            home_cashback_url = home_cashback_url
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BannerListData?) {
        // Null input is rejected here; wrapping with nullSafe() handles null before this code
        // runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerListData")
        listOfBannerListAdapter.toJson(writer, value_.bannerListData)

        writer.name("home_cashback_url")
        nullableStringAdapter.toJson(writer, value_.home_cashback_url)

        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 prefix characters, 14 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannerListData").append(')')
    }
}
