/*
 * Lets Room keep a list of NewCategories in one text column by turning it into Gson JSON and back.
 */
package com.jallarel.app.model.source.local.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ChildCategoriesConverter {

    // Convert a JSON String to List<NewCategories>
    @TypeConverter
    fun fromString(value: String?): List<NewCategories>? {
        if (value == null) {
            return null
        }
        // The anonymous TypeToken subclass keeps the generic list type that erasure would
        // otherwise lose.
        val listType: Type = object : TypeToken<List<NewCategories?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    // Convert List<NewCategories> to a JSON String
    @TypeConverter
    fun toString(list: List<NewCategories?>?): String {
        return Gson().toJson(list)
    }
}
