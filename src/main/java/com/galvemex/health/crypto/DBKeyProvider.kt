/*
 * One provider per process, made by getInstance from the application context; provideKey reads the
 * stored key, or makes and stores one.
 */
package com.galvemex.health.crypto

import android.content.Context
import java.security.SecureRandom

/**
 * Provides the key of the encrypted health database. The key is made once per install from
 * [SecureRandom] and kept in the app's private preferences, so every later open (and the
 * encrypt/decrypt steps in DBUtils) uses the same value; clearing the app's data makes a new key.
 */
internal class DBKeyProvider private constructor(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The lock makes two first calls return the same key instead of each storing its own.
     */
    fun provideKey(): String = synchronized(this) {
        preferences.getString(KEY_DB_KEY, null) ?: newKey().also {
            // commit writes synchronously, so the key is on disk before it is returned.
            preferences.edit().putString(KEY_DB_KEY, it).commit()
        }
    }

    private fun newKey(): String {
        val bytes = ByteArray(KEY_LENGTH_BYTES)
        SecureRandom().nextBytes(bytes)
        // 32 random bytes give 64 hex characters. %02x keeps leading zeros and prints a negative
        // byte unsigned, so 0x0a gives "0a" and -1 gives "ff".
        return bytes.joinToString("") { "%02x".format(it) }
    }

    companion object {
        private const val PREFERENCES_NAME = "health_db_key"
        private const val KEY_DB_KEY = "db_key"
        private const val KEY_LENGTH_BYTES = 32

        @Volatile
        private var instance: DBKeyProvider? = null

        fun getInstance(context: Context): DBKeyProvider =
            instance ?: synchronized(this) {
                instance ?: DBKeyProvider(context).also { instance = it }
            }
    }
}
