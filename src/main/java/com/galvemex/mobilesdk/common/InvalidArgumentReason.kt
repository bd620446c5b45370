/*
 * Describes why an argument was rejected, as a sealed set of reason subclasses. Each subclass
 * takes a constructor message with its own default, so callers can replace the text per instance.
 * InvalidDeviceSet instead wraps an InvalidDeviceSetReason and reuses its description, which keeps
 * the finer cause of a device-set problem.
 */
package com.galvemex.mobilesdk.common

sealed class InvalidArgumentReason(val description: String = "") {
    class InvalidArgument(message: String = "Invalid argument.") : InvalidArgumentReason(message)
    class OutOfRange(message: String = "Out of range") : InvalidArgumentReason(message)
    class UnsupportedValueType(message: String = "The requested type is not supported.") : InvalidArgumentReason(message)
    class InvalidDevice(message: String = "Invalid device") : InvalidArgumentReason(message)
    class DeviceNotPaired(message: String = "Device not paired.") : InvalidArgumentReason(message)
    class DeviceInUse(message: String = "Device in use.") : InvalidArgumentReason(message)
    class DeviceNotInFirmwareUpdateStateIdle(
        message: String = "Device not in the FirmwareUpdateState idle. Please complete the firmware update."
    ) : InvalidArgumentReason(message)
    class IncorrectDate(message: String = "Incorrect Date.") : InvalidArgumentReason(message)
    class IncorrectDateInterval(message: String = "Incorrect DateInterval.") : InvalidArgumentReason(message)
    /**
     * The wrapped reason stays reachable as a property: InvalidDeviceSet(TooManyDevices()) has the
     * description 'Too many devices.' and the reason TooManyDevices.
     */
    class InvalidDeviceSet(val reason: InvalidDeviceSetReason) : InvalidArgumentReason(reason.description)

    /**
     * Prints the subclass name with whichever message was passed in, default or custom.
     */
    override fun toString(): String {
        return "${this.javaClass.simpleName}(description='$description')"
    }
}
