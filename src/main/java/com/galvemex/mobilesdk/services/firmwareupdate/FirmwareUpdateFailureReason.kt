/*
 * A closed set of reasons a firmware update can fail, each carrying a readable description. Six
 * subclasses need the caller's message; NoFirmwareLocally, Network, DeviceBricked and
 * InvalidAuthToken fall back to a default when none is given.
 */
package com.galvemex.mobilesdk.services.firmwareupdate

/**
 * The only state is description. Every subclass passes its message into it, so callers can read
 * the text from the base type without matching on the subclass.
 */
sealed class FirmwareUpdateFailureReason(val description: String = "") {
    class MinMobileBatteryPercentageBelowThreshold(message: String) : FirmwareUpdateFailureReason(description = message)
    class MinHIBatteryPercentageBelowThreshold(message: String) : FirmwareUpdateFailureReason(description = message)
    class NoFirmwareLocally(message: String = "No available firmware locally") : FirmwareUpdateFailureReason(description = message)
    class OperationIsInProgress(message: String) : FirmwareUpdateFailureReason(description = message)
    class DeviceConditionsUnsuitable(message: String) : FirmwareUpdateFailureReason(description = message)
    class Network(message: String = "Internet connectivity lost") : FirmwareUpdateFailureReason(description = message)
    class DeviceInUseByOtherService(message: String) : FirmwareUpdateFailureReason(description = message)
    class DeviceBricked(message: String = "Device is bricked. Please contact your local HCP") : FirmwareUpdateFailureReason(description = message)
    class InvalidAuthToken(message: String = "") : FirmwareUpdateFailureReason(description = message)
    class Generic(message: String) : FirmwareUpdateFailureReason(description = message)
}
