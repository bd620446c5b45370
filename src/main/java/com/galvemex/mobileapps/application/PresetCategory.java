package com.galvemex.mobileapps.application;

/**
 * PresetCategory enumerator
 */
public enum PresetCategory {
    /** Undefined category. */
    UNDEFINED,
    /** Standard presets independent of the current program type. */
    DEFAULT,
    /** Presets defined per audiological program. */
    PROGRAM_SPECIFIC
}
