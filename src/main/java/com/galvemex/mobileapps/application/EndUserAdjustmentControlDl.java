package com.galvemex.mobileapps.application;

/** EndUserAdjustmentDl represents all adjustments supported by mobile apps. */
public enum EndUserAdjustmentControlDl {

    /** Descriptor for the absence of a current adjustment. */
    NONE,

    /** Volume control LOCALRC3_SC_GAIN_OFFSET_DB. */
    VOLUME,

    /**
     * Tinnitus sound control Enumeration of possible values: <br>
     * - NOISE_DEFAULT_FREQUENCY <br>
     * - NOISE_CUSTOMIZED_FREQUENCY <br>
     * - ENV_NOISE <br>
     * - MUSIC.
     */
    TINNITUS,

    /** Ambient balance control, i.e. how is the balance between the local and the mobile program adjusted. */
    AMBIENT_BALANCE,

    /** Cros balance control, i.e. how is the balance between the remote and local microphone adjusted. */
    CROS_BALANCE,

    /** This value supports the Platinum POA feature. */
    PROGRESSIVE_LEVEL
}
