/*
 * Stores, reads and removes user-given program names in KMMSharedStorage. Each key joins a prefix,
 * built once from the device serial numbers, with a caller key. Each keyed method rejects a blank
 * key first. Only HARDWARE storage is acted on, and MEMORY always yields false or null.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.utilities.sharedStorage.KMMSharedStorage

class CustomProgramNameRepository(
    val devices: Set<LDSDevice>,
) {
    // Keys are scoped by the joined serial numbers of all devices
    private val keyNamePrefix: String =
        if (devices.isNotEmpty()) {
            // For example, serials A1 and B2 give "A1; B2_", so key "prog" becomes "A1; B2_prog".
            // The order follows the set's iteration. The non-empty check is needed because reduce
            // throws on an empty list.
            devices.map { it.serialNumber }.reduce { acc, value -> acc + "; " + value } + "_"
        } else {
            "_"
        }

    fun setCustomName(
        storageType: CustomNameStorageType = CustomNameStorageType.HARDWARE,
        keyName: String,
        customName: String,
    ): Boolean {
        if (keyName.isBlank()) return false
        val key = keyNamePrefix + keyName

        when (storageType) {
            CustomNameStorageType.HARDWARE -> {
                if (KMMSharedStorage.hasKey(key)) {
                    // Any earlier name under this key is removed before the new one is saved.
                    KMMSharedStorage.removeKey(key)
                }
                KMMSharedStorage.save(customName, key)
            }
            else -> return false
        }
        return true
    }

    fun getCustomName(
        storageType: CustomNameStorageType = CustomNameStorageType.HARDWARE,
        keyName: String,
    ): String? {
        if (keyName.isBlank()) return null
        val key = keyNamePrefix + keyName
        return when (storageType) {
            // hasKey is checked first, so a missing key gives null rather than the "" default.
            CustomNameStorageType.HARDWARE -> if (KMMSharedStorage.hasKey(key)) KMMSharedStorage.load(key, "") else null
            else -> null
        }
    }

    fun resetCustomName(
        storageType: CustomNameStorageType = CustomNameStorageType.HARDWARE,
        keyName: String,
    ): Boolean {
        if (keyName.isBlank()) return false
        val key = keyNamePrefix + keyName
        return when (storageType) {
            CustomNameStorageType.HARDWARE -> {
                // Returns false when no name was stored under the key, so callers can tell whether
                // one existed.
                if (KMMSharedStorage.hasKey(key)) {
                    KMMSharedStorage.removeKey(key)
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    fun clear() {
        KMMSharedStorage.clearAll(keyNamePrefix)
    }
}
