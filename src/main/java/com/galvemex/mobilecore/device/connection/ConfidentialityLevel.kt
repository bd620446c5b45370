package com.galvemex.mobilecore.device.connection

/**
 * Confidentiality classes for data exchanged with a device.
 */
enum class ConfidentialityLevel {
    /**
     * Examples include temporary values used for synchronization between devices or other DSP-cycle data.
     * Advertisement data belongs to this category.
     */
    NOT_CONFIDENTIAL,

    /**
     * Examples include unique identifiers that can be linked to serial numbers; firmware updates; behavior patterns.
     * The content does not contain personal data but can be used by device makers to trace an action or attack
     * carrier.
     */
    DEVICE_IDENTIFIABLE_INFORMATION,

    /**
     * Examples include a given device name (linked to a person), a device-pairing relationship (especially to phones).
     * These data are either defined by the end-user or user or collected while user hearing the audio signal.
     * Note that this definition corresponds to the definition of PII-IU in the vTHC.
     */
    PERSONALLY_IDENTIFIABLE_INFORMATION,

    /**
     * Examples include health data (e.g. compliance data), sound data.
     * These also comprise of classes defined by the product specification which leaks (via meta data) indirectly
     * meta-data about the user's behavior and/or physical location.
     */
    HEALTH_DATA,

    /**
     * Examples include pairing keys, user profile data (includes: gains, volume, name, icon, voice, hearing stage,
     * and Audiogram), customized audio data (filter coefficients and customized non-medical audio settings).
     * This information can also be used to derive apTHC.
     */
    CRYPTO_SECRET_OR_IP,
}
