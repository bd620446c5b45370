/*
 * Defines the closed set of errors a firmware update reports, each built on Error, so it can be
 * thrown or passed as a value. Every case passes its message to Error and overrides
 * serialNumberList with the devices it concerns, so a caller can read the affected serials without
 * matching the case. The two battery threshold cases keep the empty default. Because the class is
 * sealed, a when over these cases needs no else branch.
 */
package com.galvemex.firmwareupdate.errors

import com.galvemex.firmwareupdate.connection.ConnectionFailureReason
import com.galvemex.firmwareupdate.datalogging.serialization.DeviceConditionsUnsuitableMap

/**
 * Errors a firmware update reports to its caller. Each case names the devices it concerns, so a
 * caller can tell which hearing device failed.
 */
sealed class FirmwareUpdateError(message: String?, cause: Throwable? = null) : Error(message, cause) {

    /** The serial numbers of the devices the error concerns; empty when it names none. */
    open val serialNumberList: List<String?> = emptyList()

    /** Any failure without a case of its own. */
    class Generic(
        failureDescription: String,
        deviceSerialNumber: List<String?>,
        origin: Throwable? = null,
    ) : FirmwareUpdateError(failureDescription, origin) {
        // The same text as message, kept as a non-null String.
        val description: String = failureDescription
        override val serialNumberList: List<String?> = deviceSerialNumber

        // Wraps a single serial number in a one-item list.
        constructor(failureDescription: String, deviceSerialNumber: String, origin: Throwable? = null) :
            this(failureDescription, listOf(deviceSerialNumber), origin)
    }

    /** A backend call failed; [error] carries what the transport or the server answered. */
    class Network(
        cause: Error?,
        errors: List<String?>,
    ) : FirmwareUpdateError(cause?.message, cause) {
        /**
         * The same object as cause; the message is cause's message, or null when cause is null.
         */
        val error: Error? = cause
        /**
         * The errors list given to the constructor becomes the serial number list.
         */
        override val serialNumberList: List<String?> = errors
    }

    /** One or more devices (or the phone) are not in a state that allows an update. */
    class DeviceConditionsUnsuitable(
        val info: DeviceConditionsUnsuitableMap,
    ) : FirmwareUpdateError("Device conditions unsuitable: $info") {
        /**
         * One entry per key of the map, which may include the key for the phone.
         */
        override val serialNumberList: List<String?> = info.keys.toList()
    }

    /** Neither the backend nor the app holds a firmware for the device. */
    class NoFirmwareLocally(
        val noAvailableFirmware: String,
        val serialNumber: String,
    ) : FirmwareUpdateError(noAvailableFirmware) {
        override val serialNumberList: List<String?> = listOf(serialNumber)
    }

    /** The device is left in a state it cannot boot from on its own. */
    class DeviceBricked(
        message: String,
        val serialNumber: String,
    ) : FirmwareUpdateError(message) {
        val description: String = message
        override val serialNumberList: List<String?> = listOf(serialNumber)
    }

    /** Another update or check runs already. */
    class OperationIsInProgress(
        override val serialNumberList: List<String?> = emptyList(),
    ) : FirmwareUpdateError("Operation is in progress")

    /** The backend refused the OAuth token. */
    class InvalidAuthToken(
        serialNumber: String? = null,
    ) : FirmwareUpdateError("Invalid auth token") {
        /**
         * listOfNotNull gives an empty list when no serial number is passed.
         */
        override val serialNumberList: List<String?> = listOfNotNull(serialNumber)
    }

    /** The device could not be connected. */
    class ConnectionFailure(
        val reason: ConnectionFailureReason,
        serialNumber: String,
    ) : FirmwareUpdateError("Connection failed: $reason") {
        /**
         * The reason is also built into the message text through its toString.
         */
        override val serialNumberList: List<String?> = listOf(serialNumber)
    }

    /** The configured minimal hearing device battery level is below what an update needs. */
    class MinHiBatteryPercentageBelowThreshold(
        val threshold: Float,
    ) : FirmwareUpdateError("Minimal hearing device battery percentage must be at least $threshold")

    /** The configured minimal phone battery level is below what an update needs. */
    class MinMobileBatteryPercentageBelowThreshold(
        val threshold: Float,
    ) : FirmwareUpdateError("Minimal mobile battery percentage must be at least $threshold")
}
