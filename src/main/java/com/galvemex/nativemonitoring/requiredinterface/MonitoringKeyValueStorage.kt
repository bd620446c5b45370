/*
 * Stores nullable strings and ints by key; each getter takes a fallback whose default is null.
 */
package com.galvemex.nativemonitoring.requiredinterface

interface MonitoringKeyValueStorage {
    fun putString(key: String, value: String?)
    fun getStringOrDefault(key: String, defaultValue: String? = null): String?
    fun putInt(key: String, value: Int?)
    fun getIntOrDefault(key: String, defaultValue: Int? = null): Int?
}
