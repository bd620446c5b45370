/*
 * The state of one device as reported in the service's updateState map, which is keyed by device
 * id.
 */
package com.galvemex.mobilesdk.services.firmwareupdate

enum class FirmwareUpdateState {
    IDLE,
    IN_PROGRESS,
    INTERRUPTED,
    UNKNOWN
}
