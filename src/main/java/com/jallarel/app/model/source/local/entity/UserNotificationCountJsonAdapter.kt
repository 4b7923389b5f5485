/*
 * Reads and writes UserNotificationCount as a JSON object with two int keys. fromJson matches keys
 * by index against options, skips unknown keys and rejects an explicit JSON null at once. After
 * the object closes, it throws if either key never appeared and otherwise builds the object.
 * toJson writes both keys under the same names.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserNotificationCountJsonAdapter(moshi: Moshi) : JsonAdapter<UserNotificationCount>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"userId",
		"count"
	)

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")

	override fun fromJson(reader: JsonReader): UserNotificationCount {
		reader.beginObject()
		var userId: Int? = null
		var count: Int? = null
		while (true) {
			if (!reader.hasNext()) {
				reader.endObject()
				break
			} else when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
				1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
			}
		}
		// userId is checked first, so when both keys are absent only userId is reported.
		return if (userId == null) {
			throw Util.missingProperty("userId", "userId", reader)
		} else if (count == null) {
			throw Util.missingProperty("count", "count", reader)
		} else UserNotificationCount(userId, count)
	}

	override fun toJson(writer: JsonWriter, value_: UserNotificationCount?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("userId")
			intAdapter.toJson(writer, value_.userId)
			writer.name("count")
			intAdapter.toJson(writer, value_.count)
			writer.endObject()
		}
	}

	override fun toString(): String {
		// 43 is the exact length of the appended text.
		return buildString(43) { append("GeneratedJsonAdapter(UserNotificationCount)") }
	}
}
