package com.galvemex.mobilesdk.services.configuration

/**
 * State of [AcceptEndCallOrAcceptStreamDeviceFeature].
 */
enum class AcceptEndCallOrAcceptStreamState {
    /**
     * Initial state, [AcceptEndCallOrAcceptStreamDeviceFeature.enable]/[AcceptEndCallOrAcceptStreamDeviceFeature.disable] has not been called yet.
     */
    NOT_STARTED,

    /**
     * [AcceptEndCallOrAcceptStreamDeviceFeature.enable]/[AcceptEndCallOrAcceptStreamDeviceFeature.disable] has been called but no response (neither error nor success) has been received yet.
     */
    READING,

    /**
     * [AcceptEndCallOrAcceptStreamDeviceFeature.enable] has been called, current state of the product is enabled.
     */
    ENABLED,

    /**
     * [AcceptEndCallOrAcceptStreamDeviceFeature.disable] has been called, current state of the product is disabled.
     */
    DISABLED,

    /**
     * The hearing instrument returns an unexpected response.
     */
    MISMATCH,

    /**
     * The AcceptEndCallOrAcceptStream feature is not available.
     */
    NOT_AVAILABLE,

    /**
     * An error occurs when attempting to read or write the AcceptEndCallOrAcceptStream feature, or the error response is received.
     */
    ERROR
}
