package com.galvemex.mobilecore;

/**
 * Represents the IT security integrity level of an action.
 */
enum MCIntegrityLevel {
    /**
     * Declaration order fixes ordinal(); inserting or reordering constants changes those values.
     */
    NOTHING_CRITICAL,
    NON_PERSISTENT_DENIAL_OF_SERVICE,
    PERSISTENT_DENIAL_OF_SERVICE,
    CORRUPTION_OF_CAM_PARAMETERS,
    BREACH_OF_MEDICAL_SAFETY,
    SUBVERSION_OF_SECURITY_MECHANISMS;
}
