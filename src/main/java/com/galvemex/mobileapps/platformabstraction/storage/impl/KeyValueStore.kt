/*
 * Implements the platform key-value store on Android SharedPreferences. Booleans and strings are
 * stored directly, dates as epoch milliseconds, and doubles as raw bits in a long. The store
 * methods commit synchronously and return whether the write succeeded. removeKey and clear go
 * through the edit extension, which applies asynchronously and reports nothing.
 */
package com.galvemex.mobileapps.platformabstraction.storage.impl

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.Date

open class KeyValueStore(private val preferences: SharedPreferences) : com.galvemex.mobileapps.platformabstraction.KeyValueStore() {
    // METHODS:
    // -----------------------------------------------------------------------------------------------------------------

    override fun hasKey(key: String): Boolean = preferences.contains(key)

    override fun removeKey(key: String) {
        preferences.edit {
            remove(key)
        }
    }

    override fun clear() {
        preferences.edit {
            clear()
        }
    }

    override fun retrieveBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun storeBool(key: String, value: Boolean): Boolean {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    /**
     * If getString returns null, defaultValue is returned instead, so the result is never null.
     */
    override fun retrieveString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    override fun storeString(key: String, value: String): Boolean {
        val editor = preferences.edit()
        editor.putString(key, value)
        return editor.commit()
    }

    /**
     * For a missing key, a new Date is built from defaultValue's time, not the same Date object.
     */
    override fun retrieveDate(key: String, defaultValue: Date): Date = Date(preferences.getLong(key, defaultValue.time))

    override fun storeDate(key: String, date: Date): Boolean {
        val editor = preferences.edit()
        editor.putLong(key, date.time)
        return editor.commit()
    }

    // Doubles are stored as their raw bit pattern in a long
    override fun retrieveDouble(key: String, defaultValue: Double): Double = Double.fromBits(preferences.getLong(key, defaultValue.toRawBits()))

    /**
     * toRawBits keeps the exact bits, including NaN payloads; for example, 1.0 is stored as
     * 4607182418800017408.
     */
    override fun storeDouble(key: String, value: Double): Boolean {
        val editor = preferences.edit()
        editor.putLong(key, value.toRawBits())
        return editor.commit()
    }

    /**
     * Copies the current keys into a new list, so later changes to the preferences do not alter
     * the returned list.
     */
    override fun getAllKeys(): java.util.ArrayList<String> {
        val keys = java.util.ArrayList<String>()
        keys.addAll(preferences.all.keys)
        return keys
    }
}
