/*
 * Turns a list of Coupons into a Gson JSON array string and back. It uses a TypeToken so Gson
 * knows the element type despite erasure.
 */
package com.jallarel.app.model.source.local.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CouponsTypeConverter {
    private val gson = Gson()

    fun fromList(list: MutableList<Coupons>): String {
        return gson.toJson(list)
    }

    fun fromString(value: String): MutableList<Coupons> {
        val listType: Type = object : TypeToken<List<Coupons>>() {}.type
        return gson.fromJson(value, listType)
    }

}
