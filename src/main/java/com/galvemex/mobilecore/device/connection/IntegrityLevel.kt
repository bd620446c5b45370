/*
 * Integrity levels, declared from NOTHING_CRITICAL through SUBVERSION_OF_SECURITY_MECHANISMS; each
 * constant's ordinal follows that order.
 */
package com.galvemex.mobilecore.device.connection

enum class IntegrityLevel {
    NOTHING_CRITICAL,
    NON_PERSISTENT_DENIAL_OF_SERVICE,

    PERSISTENT_DENIAL_OF_SERVICE,

    CORRUPTION_OF_CAM_PARAMETERS,

    BREACH_OF_MEDICAL_SAFETY,

    SUBVERSION_OF_SECURITY_MECHANISMS,
}
