package com.galvemex.remotecontrol;

/**
 * Describes different types of errors that can be returned by the remote control service.
 */
public enum RemoteControlErrorCode {
    /**
     * The hearing device battery level is low. The request cannot be processed.
     */
    BATTERY_LOW,
    /**
     * Provides error information regarding the access of one or both hearing devices.
     */
    HEARING_DEVICE_ACCESS_FAILED,
    /**
     * Provides information that the access to one or both hearing devices failed because the setup is not ready yet.
     */
    HEARING_DEVICE_ACCESS_FAILED_NOT_READY,
    /**
     * Provides information that the access to one or both hearing devices failed because one is not connected.
     */
    HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED,
    /**
     * Provides information that the access to one or both hearing devices failed because the device revisions are not supported.
     */
    HEARING_DEVICE_NOT_SUPPORTED,
    /**
     * Provides information that the firmware currently operated on the hearing devices is no more supported and devices need a firmware update.
     */
    INCOMPATIBLE_HEARING_DEVICES,
    /**
     * Provides information about an internal error occurred within the remote control service.
     */
    INTERNAL_ERROR,
    /**
     * The internet connection required to request the fitting state cannot be established.
     */
    UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION,
    /**
     * The request for the fitting state timed out.
     */
    UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT,
    /**
     * The backend service for fitting state requests is unavailable.
     */
    UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE,
    /**
     * Unspecified error occurred in the fitting state retrieval process.
     */
    UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR,
    /**
     * The retrieved fitting state could not be interpreted.
     */
    FITTING_STATE_INTERPRETATION_FAILED,
    /**
     * The access of a modifier failed because the modifier with id did not exist (or was not in its volatile memory).
     */
    INCONSISTENT_FITTING_ID_ERROR,
    /**
     * A modifier id used with persistent access is incorrect. Most probably because the modifier ID is out of range. Out of range means: the modifier ID is bigger than the maximum number of received persistent modifier IDs when reading persistent levels.
     */
    WRONG_PERSISTENT_ACCESS_ID_ASSUMPTION,
    /**
     * The access of a modifier failed because the modifier ids were presumed both volatile and persistent but it is not.
     * Both modifiers failed as soon as one failed.
     */
    WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION,
    /**
     * Within a given preset a modifier id used with volatile access was incorrect. Most probably because the modifier ID is out of range.<br />Out of range means: the modifier ID is neither present in the automat data base nor in the received modifier list from that automat program.<br/>The check is performed within one automat table. Means program instance keys check for global modifiers or left and right for pairwise modifiers.<br/>All modifiers failed as soon as one failed.
     */
    WRONG_VOLATILE_ACCESS_ID_ASSUMPTION,
    /**
     * The expected active preset is not active.
     * This error might be caused by the instrument, e.g. battery replacement or program modification.
     */
    UNEXPECTED_ACTIVE_PRESET,
    /**
     * Writing to the presets persistency failed.
     */
    PRESETS_PERSISTENCY_WRITE_FAILURE,
    /**
     * Reading the presets persistency failed.
     */
    PRESETS_PERSISTENCY_READ_FAILURE,
    /**
     * Upon loading persisted presets, an invalid preset list schema version read from storage.
     */
    PRESETS_PERSISTENCY_SCHEMA_UNKNOWN
}
