package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

/**
 * List of possible error states.
 */
public enum class FirmwareUpdateProxyError {
    /**
     * NONE stands for no error, so code checking for failure must treat it separately from the
     * other values.
     */
    NONE,
    INVALID_DEVICE_INFORMATION,
    CURRENT_VERSION_NOT_IN_DB,
    INVALID_DEVICE_VERSION,
    INVALID_CURRENT_VERSION,
    /* No updates were found for the device */
    NO_UPDATES_FOUND,
    /* An unknown error occurred */
    UNKNOWN_ERROR,
    FIRMWARE_PREP_DEVICES_LIST_EMPTY,
    FIRMWARE_PREP_FAILED,
    FIRMWARE_UPDATE_FAILED,
    FIRMWARE_VERSION_NOT_FOUND,
}
