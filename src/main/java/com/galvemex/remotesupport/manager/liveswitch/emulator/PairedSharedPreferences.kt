/*
 * Persists the left and right serial numbers in a private SharedPreferences file. Each write opens
 * a new editor and calls commit, so it is applied synchronously and returns whether it was saved.
 * Reads return null for an absent key.
 */
package com.galvemex.remotesupport.manager.liveswitch.emulator

import android.content.Context
import android.content.SharedPreferences

internal object PairedSharedPreferences {

    private const val SERIAL_NUMBER_LEFT = "serialNumberLeft"
    private const val SERIAL_NUMBER_RIGHT = "serialNumberRight"

    /**
     * The file name follows the class's Java name, so moving or renaming the class points to a
     * new, empty file.
     */
    private val PREFERENCES_ID = PairedSharedPreferences::class.java.getName()

    fun getLeftSerialNumber(context: Context): String? {
        return getStringValue(context, SERIAL_NUMBER_LEFT)
    }

    fun getRightSerialNumber(context: Context): String? {
        return getStringValue(context, SERIAL_NUMBER_RIGHT)
    }

    fun setLeftSerialNumber(context: Context, serialNumber: String): Boolean {
        return setValue(context, SERIAL_NUMBER_LEFT, serialNumber)
    }

    fun setRightSerialNumber(context: Context, serialNumber: String): Boolean {
        return setValue(context, SERIAL_NUMBER_RIGHT, serialNumber)
    }

    fun clear(context: Context): Boolean {
        // Removes every key in this file, not only the two serial numbers.
        return edit(context).clear().commit()
    }

    fun removeLeft(context: Context): Boolean {
        return edit(context).remove(SERIAL_NUMBER_LEFT).commit()
    }

    fun removeRight(context: Context): Boolean {
        return edit(context).remove(SERIAL_NUMBER_RIGHT).commit()
    }

    private fun setValue(context: Context, key: String, value: String): Boolean {
        return edit(context).putString(key, value).commit()
    }

    private fun getStringValue(context: Context, key: String): String? {
        val sharedPreferences = getPreferences(context)
        return sharedPreferences.getString(key, null)
    }

    private fun edit(context: Context): SharedPreferences.Editor {
        return getPreferences(context).edit()
    }

    private fun getPreferences(context: Context): SharedPreferences {
        // Called on each access; Android caches the instance per file name within the process.
        return context.getSharedPreferences(PREFERENCES_ID, Context.MODE_PRIVATE)
    }
}
