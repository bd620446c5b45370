package com.galvemex.firmwareupdate.extensions

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice

/**
 * Gets the serial number of the [FirmwareUpdateDevice].
 */
val FirmwareUpdateDevice.serialNumber: String
    get() = descriptor.serialNumber

/**
 * Gets the id of the [FirmwareUpdateDevice].
 */
val FirmwareUpdateDevice.id: String
    get() = descriptor.serialNumber

/**
 * Returns `true` if the device's update state is a completed state.
 */
val FirmwareUpdateDevice.isOperational: Boolean
    get() = descriptor.updateState.isCompletedState

/**
 * Returns `true` if the device's update state is **not** a completed state.
 */
val FirmwareUpdateDevice.isInterrupted: Boolean
    get() = !descriptor.updateState.isCompletedState

/**
 * Returns `true` if the device is in an undefined state.
 *
 * Specifically, it checks whether the device is operational but its
 * version is `null` or empty, or whether its `deviceType` is `null` or empty.
 */
val FirmwareUpdateDevice.isBricked: Boolean
    get() = (isOperational && descriptor.version.isNullOrEmpty()) ||
        descriptor.deviceType.isNullOrEmpty()
