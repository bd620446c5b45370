package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Values are in the order of increasing severity.
 */
public enum IntegrityLevelBridge {
    /**
     * Because values rise in severity, compareTo or ordinal() can rank two levels.
     */
    NOTHING_CRITICAL,
    NON_PERSISTENT_DENIAL_OF_SERVICE,
    PERSISTENT_DENIAL_OF_SERVICE,
    CORRUPTION_OF_CAM_PARAMETERS,
    BREACH_OF_MEDICAL_SAFETY,
    SUBVERSION_OF_SECURITY_MECHANISMS;
}
