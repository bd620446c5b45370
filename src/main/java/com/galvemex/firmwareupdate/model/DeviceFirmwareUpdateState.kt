/*
 * Two-value device state: either in firmware-update mode or available.
 */
package com.galvemex.firmwareupdate.model

enum class DeviceFirmwareUpdateState {
    IN_FIRMWARE_UPDATE_STATE,
    AVAILABLE,
}
