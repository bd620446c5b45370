/*
 * Key-value store for the whole process, backed by Android SharedPreferences and held in a
 * companion object, so every caller shares one preferences file. configure must run first. Until
 * it does, every load returns null, hasKey returns false, and saves, removals and clears do
 * nothing.
 */
package com.galvemex.logandevicesupport.utilities.sharedStorage

import android.content.Context
import android.content.SharedPreferences

class KMMSharedStorage {
    companion object {
        private var sharedPreferences: SharedPreferences? = null
        var context: Context? = null

        internal fun configure(context: Context, preferenceName: String) {
            val newSharedPreferences = context.getSharedPreferences(
                preferenceName,
                Context.MODE_PRIVATE
            )
            // Calling configure again switches all later calls to the new file, and values written
            // earlier stay in the old one.
            this.sharedPreferences = newSharedPreferences
        }

        fun load(key: String, defaultValue: String?): String? {
            return sharedPreferences?.getString(key, defaultValue)
        }

        /**
         * A missing key returns defaultValue. Per the SharedPreferences contract, a key that holds
         * a non-int value makes getInt throw ClassCastException.
         */
        fun load(key: String, defaultValue: Int): Int? {
            return sharedPreferences?.getInt(key, defaultValue)
        }

        fun load(key: String, defaultValue: Boolean): Boolean? {
            return sharedPreferences?.getBoolean(key, defaultValue)
        }

        fun save(value: String, forKey: String) {
            sharedPreferences?.edit()?.apply {
                putString(forKey, value)
                // commit writes synchronously and blocks the calling thread until the write is
                // done.
                commit()
            }
        }

        fun save(value: Int, forKey: String) {
            sharedPreferences?.edit()?.apply {
                putInt(forKey, value)
                commit()
            }
        }

        fun save(value: Boolean, forKey: String) {
            sharedPreferences?.edit()?.apply {
                putBoolean(forKey, value)
                commit()
            }
        }

        fun hasKey(key: String): Boolean {
            return sharedPreferences?.contains(key) ?: false
        }

        fun removeKey(key: String) {
            sharedPreferences?.edit()?.apply {
                remove(key)
                commit()
            }
        }

        fun clearAll(prefix: String) {
            sharedPreferences?.all?.let { all ->
                if (all.isNotEmpty()) {
                    // Each matching key is removed with its own commit, so three matches mean
                    // three writes. An empty prefix matches every key.
                    for ((key, _) in all) {
                        if (key.startsWith(prefix)) {
                            removeKey(key)
                        }
                    }
                }
            }
        }
    }
}
