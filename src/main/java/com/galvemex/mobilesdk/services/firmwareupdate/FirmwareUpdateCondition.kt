package com.galvemex.mobilesdk.services.firmwareupdate

/**
 * An [enum] representing the conditions that the interface should check before attempt to update the firmware of a device.
 */
enum class FirmwareUpdateCondition {
    /**
     * Hearing instrument battery must reach the configured minimum before updating.
     */
    HI_BATTERY_LEVEL,
    MOBILE_BATTERY_LEVEL
}
