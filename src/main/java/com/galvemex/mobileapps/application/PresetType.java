/*
 * Fixed set of preset kinds that a Preset's type field can take.
 */
package com.galvemex.mobileapps.application;

/**
 * Types of predefined presets.
 */
public enum PresetType {
    COMFORT,

    COUNTRY,

    CLARITY,

    CLASSICAL,

    FLAT,

    FOLK,

    JAZZ_BLUE,

    ROCK_POP

}
