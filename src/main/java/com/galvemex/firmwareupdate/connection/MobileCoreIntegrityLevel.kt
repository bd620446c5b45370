package com.galvemex.firmwareupdate.connection

/**
 * Ordered by rising severity; reordering changes ordinal comparisons.
 */
public enum class MobileCoreIntegrityLevel {
    NOTHING_CRITICAL,                   // Not safety related
    NON_PERSISTENT_DENIAL_OF_SERVICE,   // QOL minor
    PERSISTENT_DENIAL_OF_SERVICE,       // QOL major
    CORRUPTION_OF_CAM_PARAMETERS,
    BREACH_OF_MEDICAL_SAFETY,
    SUBVERSION_OF_SECURITY_MECHANISMS
}
