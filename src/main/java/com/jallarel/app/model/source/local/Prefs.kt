/*
 * Wraps SharedPreferences with two ways to read. The Observable getters hand the read to PrefsCall
 * inside ObservableFromCallable, so the value is fetched when a subscriber subscribes. The getAs
 * methods read straight away and return a default when the key is missing. The write methods save
 * each value with apply.
 */
package com.jallarel.app.model.source.local

import io.reactivex.Observable
import android.content.SharedPreferences
import io.reactivex.internal.operators.observable.ObservableFromCallable

class Prefs(val preferences:SharedPreferences) {

    /**
     * The number passed to PrefsCall goes with the result type this getter casts to: 1 for
     * Boolean, 2 for Int, 0 for Long and 3 for String. The cast is unchecked.
     */
    fun getBoolean(key: String): Observable<Boolean> = ObservableFromCallable(PrefsCall(this, key, 1)) as Observable<Boolean>
    fun getAsBoolean(key:String,
                     defaultValue: Boolean = false) = this.preferences.getBoolean(key, defaultValue)

    fun getInteger(key: String): Observable<Int> = ObservableFromCallable(PrefsCall(this, key, 2)) as Observable<Int>
    fun getAsInteger(key:String,
                     defaultValue: Int = -1) = this.preferences.getInt(key, defaultValue)

    fun getLong(key: String): Observable<Long> = ObservableFromCallable(PrefsCall(this, key, 0)) as Observable<Long>
    /**
     * A missing key reads as -1L.
     */
    fun getAsLong(key:String) = this.preferences.getLong(key, -1L)

    fun getString(key: String): Observable<String> = ObservableFromCallable(PrefsCall(this, key, 3)) as Observable<String>

    fun getAsString(key:String) = this.preferences.getString(key, "")
    /**
     * A missing key gives null here, so callers can tell an absent key apart from a stored value.
     */
    fun getAsStringWNull(key:String) = this.preferences.getString(key, null)

    fun writeBool(value: Boolean?, key:String) {
        // A null value leaves the stored key as it was.
        if (value != null) preferences.edit().putBoolean(key, value).apply()
    }

    fun writeStr(message: String?, key:String) {
        // Passing null to putString removes the key.
        preferences.edit().putString(key, message).apply()
    }

    fun writeLong(value: Long, key:String) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putLong(key, value).apply()
    }

    fun writeInt(value: Int?, key:String) {
        if (value != null) preferences.edit().putInt(key, value).apply()
    }

}
