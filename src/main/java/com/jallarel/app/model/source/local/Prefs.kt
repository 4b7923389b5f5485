package com.jallarel.app.model.source.local

import io.reactivex.Observable as i
import android.content.SharedPreferences
import io.reactivex.internal.operators.observable.ObservableFromCallable as v_2

class Prefs(val preferences:SharedPreferences) {

    fun getBoolean(key: String): i<Boolean> = v_2(PrefsCall(this, key, 1)) as i<Boolean>
    fun getAsBoolean(key:String,
                     defaultValue: Boolean = false) = this.preferences.getBoolean(key, defaultValue)

    fun getInteger(key: String): i<Int> = v_2(PrefsCall(this, key, 2)) as i<Int>
    fun getAsInteger(key:String,
                     defaultValue: Int = -1) = this.preferences.getInt(key, defaultValue)

    fun getLong(key: String): i<Long> = v_2(PrefsCall(this, key, 0)) as i<Long>
    /**
     * A missing key reads as -1L here but as 0L in getLong.
     */
    fun getAsLong(key:String) = this.preferences.getLong(key, -1L)

    fun getString(key: String): i<String> = v_2(PrefsCall(this, key, 3)) as i<String>

    fun getAsString(key:String) = this.preferences.getString(key, "")
    fun getAsStringWNull(key:String) = this.preferences.getString(key, null)

    /**
     * A null value writes nothing, so any stored value is kept.
     */
    fun writeBool(value: Boolean?, key:String) {
        if (value != null) preferences.edit().putBoolean(key, value).apply()
    }

    fun writeStr(message: String?, key:String) {
        // Passing null removes the key. apply() updates memory at once and writes to disk in the
        // background.
        preferences.edit().putString(key, message).apply()
    }

    fun writeLong(value: Long, key:String) {
        preferences.edit().putLong(key, value).apply()
    }

    fun writeInt(value: Int?, key:String) {
        if (value != null) preferences.edit().putInt(key, value).apply()
    }

}
