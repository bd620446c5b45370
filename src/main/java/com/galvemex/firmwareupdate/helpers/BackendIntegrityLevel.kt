/*
 * Converts the backend's integer integrity codes into MobileCoreIntegrityLevel and throws on any
 * unknown code. It uses the same find-by-value, then map-by-name steps as the confidentiality
 * helper.
 */
package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.errors.ConversionError

/**
 * The values 0, 3, 6, 8, 9 and 12 leave gaps, so every entry except NOTHING_CRITICAL has an
 * ordinal that differs from its value.
 */
internal enum class BackendIntegrityLevel(val value: Int) {
    NOTHING_CRITICAL(0),
    NON_PERSISTENT_DENIAL_OF_SERVICE(3),
    PERSISTENT_DENIAL_OF_SERVICE(6),
    CORRUPTION_OF_CAM_PARAMETERS(8),
    BREACH_OF_MEDICAL_SAFETY(9),
    SUBVERSION_OF_SECURITY_MECHANISMS(12);

    companion object {
        /**
         * The when is exhaustive, so a new entry without a branch fails to compile. For example,
         * 12 maps to SUBVERSION_OF_SECURITY_MECHANISMS, while 10 finds no entry and throws
         * ConversionError.NothingToConvert.
         */
        fun toMobileCoreIntegrityLevel(deviceIntegrityLevel: Int): MobileCoreIntegrityLevel =
            BackendIntegrityLevel.entries.firstOrNull { it.value == deviceIntegrityLevel }?.let {
                when (it) {
                    NOTHING_CRITICAL -> MobileCoreIntegrityLevel.NOTHING_CRITICAL
                    NON_PERSISTENT_DENIAL_OF_SERVICE -> MobileCoreIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE
                    PERSISTENT_DENIAL_OF_SERVICE -> MobileCoreIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE
                    CORRUPTION_OF_CAM_PARAMETERS -> MobileCoreIntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS
                    BREACH_OF_MEDICAL_SAFETY -> MobileCoreIntegrityLevel.BREACH_OF_MEDICAL_SAFETY
                    SUBVERSION_OF_SECURITY_MECHANISMS -> MobileCoreIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS
                }
            } ?: throw ConversionError.NothingToConvert("Cannot translate to MOC integrity level value, Unknown integrity level " + deviceIntegrityLevel)
    }
}
