/*
 * Stores FirmwareItem objects as JSON strings in SharedPreferences, one entry per serial number
 * and new product id pair. Each key is PREFIX, then the serial, then ';', then the product id, so
 * add, getItem and remove address the same entry. hasFirmware finds items for a serial by key
 * prefix.
 */
package com.galvemex.firmwareupdate.update

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvemex.firmwareupdate.update.model.FirmwareItem

class FirmwareCache(
    private val sharedPref: SharedPreferences
) {

    private companion object {
        const val PREFIX = "FW_CACHE-"
    }

    fun getItem(
        serialNumber: String,
        newProductId: String
    ): FirmwareItem? {
        val key = createItemKey(serialNumber, newProductId)
        // A missing key returns null instead of parsing.
        val itemJson: String = sharedPref.getString(key, null) ?: return null

        val gson = Gson()
        val type = object : TypeToken<FirmwareItem>() {}.type
        return gson.fromJson<FirmwareItem>(itemJson, type)
    }

    fun add(item: FirmwareItem) {
        val editor = sharedPref.edit()
        val itemJsonString = Gson().toJson(item)
        editor.putString(createKey(item), itemJsonString)
        // commit writes synchronously, so the entry is stored before add returns.
        editor.commit()
    }

    fun remove(items: List<FirmwareItem>) {
        val editor = sharedPref.edit()
        items.forEach { item ->
            editor.remove(createKey(item))
        }
        editor.commit()
    }

    fun hasFirmware(deviceSerialNumber: String): Boolean {
        return sharedPref.all.keys.any { it.startsWith("$PREFIX$deviceSerialNumber") }
    }

    private fun createKey(item: FirmwareItem) = createItemKey(item.serialNumber, item.newProductId)

    /**
     * Example: serial "S1" and product "P2" give the key "FW_CACHE-S1;P2".
     */
    private fun createItemKey(serialNumber: String, newProductId: String) = "$PREFIX$serialNumber;$newProductId"
}
