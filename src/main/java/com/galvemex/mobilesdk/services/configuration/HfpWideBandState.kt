package com.galvemex.mobilesdk.services.configuration

/**
 * State of the HFP wide band.
 */
enum class HfpWideBandState {
    /**
     * Initial state, [HfpWideBandDeviceFeature.enable]/[HfpWideBandDeviceFeature.disable] has not been called yet.
     */
    NOT_STARTED,

    /**
     * [HfpWideBandDeviceFeature.enable]/[HfpWideBandDeviceFeature.disable] has been called, but no response (neither error nor success) has been received yet.
     */
    READING,

    /**
     * [HfpWideBandDeviceFeature.enable] has been called, current state of the product is enabled.
     */
    ENABLED,

    /**
     * [HfpWideBandDeviceFeature.disable] has been called, current state of the product is disabled.
     */
    DISABLED,

    /**
     * The hearing instrument returned an unexpected response.
     */
    MISMATCH,

    /**
     * HFP wide band feature is not available.
     */
    NOT_AVAILABLE,

    /**
     * An error occurs when attempting to read or write the HFP wide band, or the error response is received.
     */
    ERROR
}
