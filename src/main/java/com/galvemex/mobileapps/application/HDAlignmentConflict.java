/*
 * Eleven kinds of conflict, covering program sequences, the active program, volume, licenses, wide
 * band speech and double-tap configuration, among others.
 */
package com.galvemex.mobileapps.application;

public enum HDAlignmentConflict {
    STATIC_PROGRAM_SEQUENCE,
    DYNAMIC_PROGRAM_SEQUENCE,
    ACTIVE_PROGRAM,
    AUTO_ON_OUT_OF_CHARGER,
    VOLUME,
    MIC_ATTENUATION,
    AMBIENT_BALANCE,
    TINNITUS_NOISER,
    ROGER_LICENSES,
    HFP_SUPPORT_WIDE_BAND_SPEECH,
    DOUBLE_TAP_CONFIGURATION
}
