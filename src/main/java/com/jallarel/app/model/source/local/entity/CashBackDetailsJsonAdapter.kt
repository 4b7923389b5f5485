/*
 * Converts CashBackDetails to and from a JSON object with eight keys. fromJson gathers each key's
 * value into a nullable local, matching keys by their position in options. It builds the object
 * only after the whole JSON object has been read, so the order of keys in the input does not
 * matter. Three adapters from Moshi share the work: one for the six required strings, one for the
 * optional boxed HTML and one for the boolean flag. toJson writes all eight keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class CashBackDetailsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CashBackDetails>() {
	/**
	 * The index of each name here is the case number used in fromJson, for example
	 * previous_cycle_text is 7. Adding or reordering a name therefore needs the when branches
	 * changed to match.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("cashback_page_title", "current_cycle", 
			"confirmed_cashback", "cashback_page_boxed_content_html", "cashback_page_img_url", 
			"cashback_page_bottom_html", "has_previous_cycle", "previous_cycle_text")

	/**
	 * This one adapter is reused for all six required string fields, even though it is requested
	 * under the title's name.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cashback_page_title")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cashback_page_boxed_content_html")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), 
      "has_previous_cycle")

	override fun toString(): String = buildString(37) {
			append("GeneratedJsonAdapter(").append("CashBackDetails").append(')')
		}


	override fun fromJson(reader: JsonReader): CashBackDetails {
		// Each local starts as null, so a null after the loop means the key never appeared. A
		// required key that was present with a JSON null has already thrown inside the loop.
		var _cashback_page_title: String? = null
		var _current_cycle: String? = null
		var _confirmed_cashback: String? = null
		var _cashback_page_boxed_content_html: String? = null
		var _cashback_page_img_url: String? = null
		var _cashback_page_bottom_html: String? = null
		var _has_previous_cycle: Boolean? = null
		var _previous_cycle_text: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// For example, {"cashback_page_title": null} fails here with unexpectedNull. An
				// object that lacks the key fails after the loop with missingProperty instead.
				0 -> _cashback_page_title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cashback_page_title",
						"cashback_page_title", reader)

				1 -> _current_cycle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("current_cycle", "current_cycle",
						reader)

				2 -> _confirmed_cashback = stringAdapter.fromJson(reader) ?: throw unexpectedNull("confirmed_cashback",
						"confirmed_cashback", reader)

				// This is the only field read without a null check, so a JSON null and an absent
				// key both end up as null.
				3 -> _cashback_page_boxed_content_html = nullableStringAdapter.fromJson(reader)

				4 -> _cashback_page_img_url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cashback_page_img_url",
						"cashback_page_img_url", reader)

				5 -> _cashback_page_bottom_html = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cashback_page_bottom_html",
						"cashback_page_bottom_html", reader)

				6 -> _has_previous_cycle = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("has_previous_cycle",
						"has_previous_cycle", reader)

				7 -> _previous_cycle_text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("previous_cycle_text",
						"previous_cycle_text", reader)

				else -> {
					// Unrecognised keys are dropped together with their values, so extra fields
					// never reach the object.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The required fields are checked in the written order. If several keys are missing, the
		// error names the first one, for example current_cycle before confirmed_cashback.
		return CashBackDetails(
			cashback_page_title = _cashback_page_title ?: throw missingProperty("cashback_page_title", "cashback_page_title",
					reader),
			current_cycle = _current_cycle ?: throw missingProperty("current_cycle", "current_cycle", reader),
			confirmed_cashback = _confirmed_cashback ?: throw missingProperty("confirmed_cashback", "confirmed_cashback",
					reader),
			cashback_page_boxed_content_html = _cashback_page_boxed_content_html,
			cashback_page_img_url = _cashback_page_img_url ?: throw missingProperty("cashback_page_img_url",
					"cashback_page_img_url", reader),
			cashback_page_bottom_html = _cashback_page_bottom_html ?: throw missingProperty("cashback_page_bottom_html",
					"cashback_page_bottom_html", reader),
			has_previous_cycle = _has_previous_cycle ?: throw missingProperty("has_previous_cycle",
					"has_previous_cycle", reader),
			previous_cycle_text = _previous_cycle_text ?: throw missingProperty("previous_cycle_text",
					"previous_cycle_text", reader)
		)
	}

	/**
	 * A null value throws rather than writing a JSON null. Callers that need null output must wrap
	 * this adapter with nullSafe.
	 */
	override fun toJson(writer: JsonWriter, value: CashBackDetails?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("cashback_page_title")
		stringAdapter.toJson(writer, value.cashback_page_title)
		writer.name("current_cycle")
		stringAdapter.toJson(writer, value.current_cycle)
		writer.name("confirmed_cashback")
		stringAdapter.toJson(writer, value.confirmed_cashback)
		writer.name("cashback_page_boxed_content_html")
		// The boxed HTML goes through the nullable adapter, so a null value here does not throw.
		nullableStringAdapter.toJson(writer, value.cashback_page_boxed_content_html)
		writer.name("cashback_page_img_url")
		stringAdapter.toJson(writer, value.cashback_page_img_url)
		writer.name("cashback_page_bottom_html")
		stringAdapter.toJson(writer, value.cashback_page_bottom_html)
		writer.name("has_previous_cycle")
		booleanAdapter.toJson(writer, value.has_previous_cycle)
		writer.name("previous_cycle_text")
		stringAdapter.toJson(writer, value.previous_cycle_text)
		writer.endObject()
	}
}
