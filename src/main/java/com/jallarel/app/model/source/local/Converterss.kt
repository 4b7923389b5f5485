/*
 * Room type converters that store objects as TEXT columns and read them back. Gson turns User,
 * string lists, BaseMessage and BaseMessageEntity into JSON strings, while JSONObject uses its own
 * toString and parsing constructor. Each "from" method pairs with a "to" method, and whatever text
 * one writes the other must be able to parse. Only the BaseMessageEntity and JSONObject pairs pass
 * null through; the other methods take non-null arguments.
 */
package com.jallarel.app.model.source.local

import androidx.room.TypeConverter
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.User
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.jallarel.app.model.source.local.entity.chat.BaseMessageEntity
import org.json.JSONObject

class Converterss {

    @TypeConverter
    fun fromAppEntity(value: User): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toAppEntity(value: String): User {
        val gson = Gson();
        // The anonymous TypeToken subclass keeps the target type at runtime, and Gson reads the
        // JSON into that type.
        val type = object : TypeToken<User>() {}.type
        return gson.fromJson(value, type);
    }

    @TypeConverter
    fun fromStringList(value: List<String?>): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toStringList(value: String): List<String> {
        val gson = Gson();
        // Capturing List<String> here lets Gson build a list of strings rather than a list of
        // untyped elements.
        val type = object : TypeToken<List<String>?>() {}.type
        return gson.fromJson(value, type);
    }

    @TypeConverter
    fun toBaseMessage(value: String): BaseMessage {
        val gson = Gson();
        val type = object : TypeToken<BaseMessage?>() {}.type
        return gson.fromJson(value, type);
    }

    @TypeConverter
    fun fromBaseMessage(value: BaseMessage): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromBaseMessageEntity(baseMessageEntity: BaseMessageEntity?): String? {
        return if (baseMessageEntity != null) {
            val gson = Gson()
            gson.toJson(baseMessageEntity)
        } else {
            null
        }
    }

    @TypeConverter
    fun toBaseMessageEntity(json: String?): BaseMessageEntity? {
        return if (json != null) {
            val gson = Gson()
            // A plain class literal is enough here because BaseMessageEntity has no type arguments
            // to keep.
            gson.fromJson(json, BaseMessageEntity::class.java)
        } else {
            null
        }
    }

    @TypeConverter
    fun fromJSONObject(jsonObject: JSONObject?): String? {
        return jsonObject?.toString()
    }

    @TypeConverter
    fun toJSONObject(json: String?): JSONObject? {
        // The JSONObject constructor throws JSONException when the stored text is not a JSON
        // object, so that error reaches the Room read.
        return json?.let { JSONObject(it) }
    }
}
