/*
 * Moshi adapter that turns a JSON object into a CatalogUploadDetails and back. Reading walks the
 * object's names once and stores each known field in a nullable local, then builds the value only
 * when all six were seen; writing emits the six fields in a fixed order. The four delegate
 * adapters are built once per instance from the supplied Moshi and reused on every call.
 */
package com.jallarel.app.view.collectionUpload

import com.jallarel.app.model.source.local.entity.collections.CollectionShippingChart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.ArrayList

class CatalogUploadDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogUploadDetails>() {
	/**
	 * The order of names here fixes the indices that selectName returns, so the when branches 0 to
	 * 5 in fromJson must follow the same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("userId", "groupId", "title",
			"description", "shippingChart", "productsInfo")

	/**
	 * Shared by userId and groupId, just as stringAdapter serves both title and description.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
			"userId")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

	private val shippingChartAdapter: JsonAdapter<CollectionShippingChart> =
			moshi.adapter(CollectionShippingChart::class.java, emptySet(), "shippingChart")

	private val productsInfoAdapter: JsonAdapter<ArrayList<ProductSizeInfoForUpload>> =
			moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
			ProductSizeInfoForUpload::class.java), emptySet(), "productsInfo")

	override fun fromJson(reader: JsonReader): CatalogUploadDetails {
		var userId: Int? = null
		var groupId: Int? = null
		var title: String? = null
		var description: String? = null
		var shippingChart: CollectionShippingChart? = null
		var productsInfo: ArrayList<ProductSizeInfoForUpload>? = null
		reader.beginObject()
		// A repeated name overwrites the earlier value, so the last occurrence wins; for example,
		// two userId entries of 3 and then 7 yield 7.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for any field throws at once rather than leaving the local
				// unset.
				0 -> userId  = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
						"userId", reader)
				1 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
						"groupId", reader)
				2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
						"title", reader)
				3 -> description  = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("description", "description", reader)
				4 -> shippingChart= shippingChartAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("shippingChart", "shippingChart", reader)
				5 -> productsInfo = productsInfoAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("productsInfo", "productsInfo", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A field absent from the object leaves its local null, which throws a missing-property
		// error here; unknown names never cause failure.
		return CatalogUploadDetails(
			userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
			groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
			title = title ?: throw Util.missingProperty("title", "title", reader),
			description = description ?: throw Util.missingProperty("description", "description",
					reader),
			shippingChart = shippingChart ?: throw Util.missingProperty("shippingChart",
					"shippingChart", reader),
			productsInfo = productsInfo ?: throw Util.missingProperty("productsInfo", "productsInfo",
					reader)
		)
	}

	/**
	 * Writing a null value throws; callers that need nullable output must use the nullSafe
	 * wrapper.
	 */
	override fun toJson(writer: JsonWriter, value: CatalogUploadDetails?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}
		writer.beginObject()
		writer.name("userId")
		intAdapter.toJson(writer, value.userId)
		writer.name("groupId")
		intAdapter.toJson(writer, value.groupId)
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		writer.name("description")
		stringAdapter.toJson(writer, value.description)
		writer.name("shippingChart")
		shippingChartAdapter.toJson(writer, value.shippingChart)
		writer.name("productsInfo")
		productsInfoAdapter.toJson(writer, value.productsInfo)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(CatalogUploadDetails)"
}
