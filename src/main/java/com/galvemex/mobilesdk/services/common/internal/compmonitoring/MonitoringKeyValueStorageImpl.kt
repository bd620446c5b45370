package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import android.content.SharedPreferences

import com.galvemex.nativemonitoring.requiredinterface.MonitoringKeyValueStorage

internal class MonitoringKeyValueStorageImpl(
    private val sharedPreferences: SharedPreferences,
) : MonitoringKeyValueStorage {

    /**
     * The contains() check lets a null default be returned for a missing key, since getInt needs a
     * non-null fallback.
     */
    override fun getIntOrDefault(key: String, default: Int?): Int? {
        return if (sharedPreferences.contains(key))
            sharedPreferences.getInt(key, default ?: DEFAULT_INT_VALUE)
        else default
    }

    override fun getStringOrDefault(key: String, default: String?): String? {
        return sharedPreferences.getString(key, default)
    }

    /**
     * A null value removes the key, so a later read returns the caller's default.
     */
    override fun putInt(key: String, value: Int?) {
        val editor = sharedPreferences.edit()
        if (value == null)
            editor.remove(key)
        else
            editor.putInt(key, value)
        // apply() writes asynchronously; a read right after still sees the in-memory value.
        editor.apply()
    }

    override fun putString(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    companion object {
        /**
         * SharedPreferences cannot take null as a default int value.
         * This constant will be used as a backup for default value and is chosen to be
         * very rare for a good int value.
         */
        const val DEFAULT_INT_VALUE: Int = Int.MIN_VALUE
    }
}
