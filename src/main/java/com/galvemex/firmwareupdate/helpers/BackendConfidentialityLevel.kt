/*
 * Converts the backend's integer confidentiality codes into MobileCoreConfidentialityLevel and
 * throws on any code that has no matching entry.
 */
package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.errors.ConversionError

/**
 * The codes skip values (0, 3, 6, 7, 9), so an entry's ordinal is not its value; only the value
 * property matches what the backend sends.
 */
internal enum class BackendConfidentialityLevel(val value: Int) {
    NOT_CONFIDENTIAL(0),
    DEVICE_IDENTIFIABLE_INFORMATION(3),
    PERSONALLY_IDENTIFIABLE_INFORMATION(6),
    HEALTH_DATA(7),
    CRYPTO_SECRET_OR_IP(9);

    companion object {
        /**
         * Finds the entry by value, then maps it by name with an exhaustive when. For example, 6
         * gives PERSONALLY_IDENTIFIABLE_INFORMATION, while 5 matches no entry and throws
         * ConversionError.NothingToConvert. Adding an entry without a branch here breaks
         * compilation.
         */
        fun toMobileCoreConfidentialityLevel(deviceConfidentialityLevel: Int): MobileCoreConfidentialityLevel =
            BackendConfidentialityLevel.entries.firstOrNull { it.value == deviceConfidentialityLevel }?.let {
                when (it) {
                    NOT_CONFIDENTIAL -> MobileCoreConfidentialityLevel.NOT_CONFIDENTIAL
                    DEVICE_IDENTIFIABLE_INFORMATION -> MobileCoreConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION
                    PERSONALLY_IDENTIFIABLE_INFORMATION -> MobileCoreConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION
                    HEALTH_DATA -> MobileCoreConfidentialityLevel.HEALTH_DATA
                    CRYPTO_SECRET_OR_IP -> MobileCoreConfidentialityLevel.CRYPTO_SECRET_OR_IP
                }
            } ?: throw ConversionError.NothingToConvert("Cannot translate to MOC confidentiality level value, Unknown confidentiality level " + deviceConfidentialityLevel)
    }
}
