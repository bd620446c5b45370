/*
 * Keeps, per device serial number, whether a transactionality bug fix is still needed and the
 * fitting id that flag was recorded for, in a private SharedPreferences string set. Every method
 * first loads the whole set into a map keyed by serial number; the two update methods change one
 * entry and write the entire set back. Entries travel as strings built and parsed by the nested
 * toString/fromString pairs. A device with no stored entry counts as needing the fix.
 */
package com.galvemex.mobilecore

import android.content.Context
import android.content.SharedPreferences

class TransactionalityBugService(context: Context, private val sharedPref: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)) {

    /**
     * Updates if transactionality bug fix is needed for the given device.
     */
    fun updateIsAffected(serialNumber: String, fittingId: FittingId, isAffected: Boolean) {
        val transactionalityInfo = readSharedPreferences()
        val deviceTransactionalityInfo = transactionalityInfo[serialNumber]
        // Same fitting id means nothing changes, so a fix marked applied stays applied; a missing
        // entry compares null with fittingId, fails, and a new entry is stored.
        if (deviceTransactionalityInfo?.fittingId == fittingId) {
            return
        }
        transactionalityInfo[serialNumber] = TransactionalityBugInfo(serialNumber, fittingId, isAffected)
        updateSharedPreferences(transactionalityInfo)
    }

    /**
     * Informs service that for this device the fix is applied.
     */
    fun setFixIsApplied(serialNumber: String) {
        val transactionalityInfo = readSharedPreferences()
        val deviceTransactionalityInfo = transactionalityInfo[serialNumber]
        // The stored fittingId is kept.
        if (deviceTransactionalityInfo != null) {
            // Unknown serial numbers are ignored, so getIsFixNeeded keeps defaulting to true for
            // them.
            transactionalityInfo[serialNumber] = TransactionalityBugInfo(serialNumber, deviceTransactionalityInfo.fittingId, false)
            updateSharedPreferences(transactionalityInfo)
        }
    }

    /**
     * Returns if transactionality bug fix is needed for the given device.
     *
     * The fix is assumed to be needed if there is no information about the device.
     */
    fun getIsFixNeeded(serialNumber: String): Boolean {
        val transactionalityInfo = readSharedPreferences()
        return transactionalityInfo[serialNumber]?.isFixNeeded ?: true
    }

    private fun updateSharedPreferences(info: Map<String, TransactionalityBugInfo>) {
        val dataStrings = info.values.map(TransactionalityBugInfo::toString)
        val dataSet = dataStrings.toSet()
        // The stored set is replaced as a whole, not merged.
        sharedPref.edit().putStringSet(KEY_TRANSACTIONALITY_INFO, dataSet).apply()
    }

    private fun readSharedPreferences(): MutableMap<String, TransactionalityBugInfo> {
        val dataSet = sharedPref.getStringSet(KEY_TRANSACTIONALITY_INFO, emptySet())
        val map = mutableMapOf<String, TransactionalityBugInfo>()
        dataSet?.forEach {
            val info = TransactionalityBugInfo.fromString(it)
            // If two strings share a serial number, the later one wins.
            map[info.serialNumber] = info
        }
        return map
    }

    private data class TransactionalityBugInfo(val serialNumber: String, val fittingId: FittingId, val isFixNeeded: Boolean) {
        override fun toString(): String {
            // Example: serial A1 with FittingId(1700, 3) and true becomes A1;1700:3;true; the id's
            // colon does not clash with this semicolon split.
            return "$serialNumber${DELIMITER}$fittingId${DELIMITER}$isFixNeeded"
        }

        companion object {
            private const val DELIMITER = ";"

            fun fromString(input: String): TransactionalityBugInfo {
                // toBoolean gives false for any text other than true, ignoring case.
                val split = input.split(DELIMITER)
                return TransactionalityBugInfo(
                    serialNumber = split[0],
                    fittingId = FittingId.fromString(split[1]),
                    isFixNeeded = split[2].toBoolean()
                )
            }
        }
    }

    /**
     * Fitting identifier made of a time and a counter.
     */
    data class FittingId(val time: Long, val counter: Short) {
        override fun toString(): String {
            return "$time${DELIMITER}$counter"
        }

        companion object {
            private const val DELIMITER = ":"

            fun fromString(input: String): FittingId {
                val split = input.split(DELIMITER)
                // Malformed numbers make toLong or toShort throw NumberFormatException.
                return FittingId(split[0].toLong(), split[1].toShort())
            }
        }
    }

    companion object {
        private const val SHARED_PREF_NAME = "com.galvemex.mobilecore.TransactionalityBugService.Settings"
        private const val KEY_TRANSACTIONALITY_INFO = "TransactionalityBugInfo"
    }
}


