/*
 * Lets Room keep a list of NewReSellerCategories in one JSON text column, with each call building
 * a fresh Gson instance.
 */
package com.jallarel.app.model.source.local.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ChildResellerCategoriesConverter {

    // Convert String to List<NewReSellerCategories>
    @TypeConverter
    fun fromString(value: String?): List<NewReSellerCategories>? {
        if (value == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<NewReSellerCategories?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    // Convert List<NewReSellerCategories> to a String
    @TypeConverter
    fun toString(list: List<NewReSellerCategories?>?): String {
        // A null list becomes the text "null", which fromString reads back as null, so null
        // survives the round trip.
        return Gson().toJson(list)
    }
}
