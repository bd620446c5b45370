package com.galvemex.remotecontrol;

/** Main brand the device belongs to. */
public enum DeviceMainBrand {
    /** Main brand not defined. */
    UNDEFINED,
    /** Phonak hearing instrument. */
    PHONAK,
    /** Unitron hearing instrument. */
    UNITRON,
    /** Advanced Bionics hearing instrument. */
    ADVANCED_BIONICS,
    /** Hansaton hearing instrument. */
    HANSATON,
    /** ViSta hearing instrument. */
    VISTA,
    /** Sennheiser hearing instrument. */
    SENNHEISER,
    /** Representing an unknown main brand. */
    UNKNOWN
}
