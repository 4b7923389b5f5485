/*
 * Converts GroupMessage to and from a JSON object with the keys messageId, messageText and
 * sendTime. fromJson fills three nullable locals as it walks the object, then builds the message
 * only if all three were set. toJson writes the same three keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GroupMessageJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMessage>() {
    /**
     * selectName returns an index into this list (0 for messageId, 1 for messageText, 2 for
     * sendTime), so reordering it would break the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("messageId", "messageText", "sendTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "messageId"
    )
    /**
     * This one String adapter reads and writes both messageText and sendTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "message"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GroupMessage)"

    override fun fromJson(reader: JsonReader): GroupMessage {
        var messageId: Int? = null
        var message: String? = null
        var sendTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options, such as an extra author field, gives -1, and its name and
            // value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once instead of counting as a missing key.
                0 -> messageId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "messageId", "messageId", reader
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "message", "messageText", reader
                )
                2 -> sendTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "sendTime", "sendTime", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and makes missingProperty throw, naming
        // both the property and the JSON key, such as message and messageText. If a key repeats,
        // the last value wins.
        return GroupMessage(
            messageId = messageId ?: throw missingProperty("messageId", "messageId", reader),
            message = message ?: throw missingProperty("message", "messageText", reader),
            sendTime = sendTime ?: throw missingProperty("sendTime", "sendTime", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupMessage?) {
        // A null value is rejected, so writing a nullable GroupMessage needs the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("messageId")
        intAdapter.toJson(writer, value_.messageId)

        writer.name("messageText")
        stringAdapter.toJson(writer, value_.message)

        writer.name("sendTime")
        stringAdapter.toJson(writer, value_.sendTime)
        writer.endObject()
    }
}
