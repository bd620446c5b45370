/*
 * Gives the specific cause behind an invalid device selection, carried inside
 * InvalidArgumentReason.InvalidDeviceSet. Each subclass always passes a message, so the base
 * default is never reached through them.
 */
package com.galvemex.mobilesdk.common

sealed class InvalidDeviceSetReason(val description: String = "Invalid device set.") {
    class NoDevice(message: String = "No devices selected.") : InvalidDeviceSetReason(message)
    class TooManyDevices(message: String = "Too many devices.") : InvalidDeviceSetReason(message)
    class DifferentBinauralGroupId(message: String = "Different binauralGroupId.") : InvalidDeviceSetReason(message)
    class MissingBinauralGroupDevice(message: String = "Missing device from a binaural group.") : InvalidDeviceSetReason(message)
}
