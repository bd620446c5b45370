package com.galvemex.remotecontrol.interfacemodel.common

/**
 * Codes of error that can occur.
 */
enum class RemoteControlErrorCode {

    /**
     * Hearing device communication failed, the hearing device did not respond as expected.
     */
    HEARING_DEVICE_ACCESS_FAILED,

    /**
     * Hearing device communication failed, the hearing device is not ready.
     */
    HEARING_DEVICE_ACCESS_FAILED_NOT_READY,

    /**
     * Hearing device communication failed, because no hearing device is connected.
     */
    HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED,

    /**
     * When establishing the connection between a remote control and a hearing device the app hosting the remote control has not
     * internet connection to download the fitting information.
     * This can mean that - from the app's perspective - it is unknown what occurs on the hearing device when the hearing device
     * is communicated with. The hearing device state can be out of date.
     */
    UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION,

    /**
     * Downloading a fitting script failed due to a timeout during the request.
     *
     * This can mean that - from the app's perspective - it is unknown what occurs on the hearing device when the hearing device
     * is communicated with. The hearing device state can be out of date.
     */
    UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT,

    /**
     * Establishing the connection between a remote control and a hearing device the app hosting the remote control will try to
     * download the fitting information. As there might occur server side problems that result in a service that is not available,
     * this error occurs.
     *
     * This can mean that - from the app's perspective - it is unknown what occurs on the hearing device when the hearing device
     * is communicated with. The hearing device state can be out of date.
     */
    UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE,

    /**
     * Downloading a fitting script failed due to an unspecified error.
     *
     * This can mean that - from the app's perspective - it is unknown what occurs on the hearing device when the hearing device
     * is communicated with. The hearing device state can be out of date.
     */
    UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR,

    /**
     * At least one hearing device is reported to have a low battery level.
     */
    BATTERY_LOW,

    /**
     * One or both hearing devices run current fitting script version which is incompatible with Remote Control.
     */
    INCOMPATIBLE_HEARING_DEVICES,

    /**
     * Called when the presets as interpreted from the hearing device's state cannot be determined.
     *
     * Currently this is caused by an invalid combination of selected programs, scenarios and custom presets in the hearing device.
     *
     * Possible solutions for the client application are:
     * * Set any program to active in the hearing device, causing the fitting script to go into a well defined state; or
     * * No solution can be found, but signal the user, he should re-fit the hearing device to solve the problem.
     */
    FITTING_STATE_INTERPRETATION_FAILED,

    /**
     * Error occurs when previous and current Fitting IDs are different, meaning new fitting has been downloaded to app.
     */
    INCONSISTENT_FITTING_ID_ERROR,

    /**
     * An error occurred while writing persistent presets to the file system.
     */
    PRESETS_PERSISTENCY_WRITE_FAILURE,

    /**
     * An error occurred while reading persistent presets from the file system.
     */
    PRESETS_PERSISTENCY_READ_FAILURE,

    /**
     * The schema version stored in the presets persistency is unknown to the present version
     * of Remote Control.
     */
    PRESETS_PERSISTENCY_SCHEMA_UNKNOWN,

    /**
     * The connected hearing device model is not supported.
     */
    HEARING_DEVICE_NOT_SUPPORTED,

    /**
     * An error that is unexpected occurs.
     */
    INTERNAL_ERROR,

    /**
     * Error occurs when hearing devices have more than one persistent access id assumptions.
     */
    WRONG_PERSISTENT_ACCES_ID_ASSUMPTION,

    /**
     * Error occurs when hearing devices have more than one persistent and volatile access id assumptions.
     */
    WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION,

    /**
     * Error occurs when hearing devices have more than one volatile access id assumptions.
     */
    WRONG_VOLATILE_ACCESS_ID_ASSUMPTION,

    /**
     * Error when the active program in the hearing device cannot be interpreted as base program, scenario or custom preset.
     */
    UNEXPECTED_ACTIVE_PRESET,
}
